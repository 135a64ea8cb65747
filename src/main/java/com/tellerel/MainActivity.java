/*
 * Shows a splash while it starts an ads SDK, loads an interstitial ad and connects to the install
 * referrer service, all from onCreate. The content stays invisible until the ad load succeeds or
 * fails. Both load callbacks call showDayCard, which hides the splash, draws an image for the
 * current weekday and enables the enter button. A tap on that button shows the splash again and
 * starts a 3-second timer. When it ends, the timer shows the loaded ad or posts the next-screen
 * task. SDK state is shared through the MobileAdsSettingManager singleton, whose lock and
 * managerLock keep repeated onCreate calls from starting a second initialization.
 */
package com.tellerel;

import a2.InterstitialAd;
import a2.InterstitialAdLoadCallback;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import callbacks.InitCompleteListener;
import callbacks.NextScreenTask;

import d.InstallReferrerLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import l1.InstallReferrerClient;
import l1.InstallReferrerStateListener;
import l1.ReferrerDetails;

import q1.AdRequest;
import q1.LoadAdError;
import q1.RequestConfiguration;

import x1.AdsClient;
import x1.CompletionListener;
import x1.InitializeTask;
import x1.MobileAdsSettingManager;
import x1.SingleThreadInitializeTask;

import app.sdk.AdapterCreator;
import app.sdk.BackgroundExecutors;
import app.sdk.FlagRegistry;
import app.sdk.InitThreadSwitches;
import app.sdk.SdkLogger;

public class MainActivity extends Activity implements View.OnClickListener{

    /**
     * Weekday image picked in showDayCard from dayOfWeek and drawn as the last layer of the card.
     */
    public Bitmap dayB;
    public RelativeLayout splashLayout;
    public LinearLayout contentLayout;
    public static final int ZERO_VALUE = 0;
    /**
     * Assigned in onCreate before the connection attempt, then read by the state listener and by
     * onDestroy to unbind.
     */
    public InstallReferrerClient referrerClient;
    /**
     * Null until onAdLoaded stores the ad, and set back to null by onAdFailedToLoad; while it is
     * null, onFinish falls back to goToNextScreen.
     */
    public InterstitialAd interstitialAd;
    /**
     * Null until the first tap; kept in a field so a later tap or onDestroy can cancel the running
     * countdown.
     */
    public CountDownTimer enterTimer;

    /**
     * Calendar.DAY_OF_WEEK value, 1 for Sunday through 7 for Saturday, read once in the
     * constructor before onCreate. The card keeps that day even if the activity stays open past
     * midnight.
     */
    public int dayOfWeek;

    public MainActivity(){

        Calendar diaCalendario = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(diaCalendario, "getInstance()");
        dayOfWeek = diaCalendario.get(Calendar.DAY_OF_WEEK);
        System.currentTimeMillis();
        System.currentTimeMillis();

    }

    /**
     * Needs the layouts that onCreate assigns, and the null checks throw if they are missing. Both
     * ad-load callbacks call it, so it runs once per load attempt, whether or not an ad arrived.
     */
    public final void showDayCard() {
        Intrinsics.checkNotNull(splashLayout);
        splashLayout.setVisibility(View.GONE);

        Intrinsics.checkNotNull(contentLayout);
        contentLayout.setVisibility(View.VISIBLE);

        View views = findViewById(R.id.getDay);
        Intrinsics.checkNotNullExpressionValue(views, "findViewById(R.id.getDay)");
        ImageView imvshowDay = (ImageView) views;
        Bitmap targetBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_title00);
        Bitmap shotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_red);

        //box dimensions
        Bitmap bitmap = Bitmap.createBitmap(500, 380, Bitmap.Config.ARGB_8888);

        // Calendar numbers Sunday as 1, so case 1 loads dom and case 7 loads sab. Every value
        // Calendar can return has a case, which keeps dayB non-null for the check before it is
        // drawn.
        switch (dayOfWeek) {
            case 1:
                dayB = BitmapFactory.decodeResource(getResources(), R.drawable.dom);
                break;
            case 2:
                dayB = BitmapFactory.decodeResource(getResources(), R.drawable.seg);
                break;
            case 3:
                dayB = BitmapFactory.decodeResource(getResources(), R.drawable.ter);
                break;
            case 4:
                dayB = BitmapFactory.decodeResource(getResources(), R.drawable.qua);
                break;
            case 5:
                dayB = BitmapFactory.decodeResource(getResources(), R.drawable.qui);
                break;
            case 6:
                dayB = BitmapFactory.decodeResource(getResources(), R.drawable.sex);
                break;
            case 7:
                dayB = BitmapFactory.decodeResource(getResources(), R.drawable.sab);
                break;
        }

        // Layer offsets in pixels on the 500 by 380 card: the title at (10, 0), the star at (0,
        // 140) and the weekday image at (33, 200). Anything past the card edges is clipped. For
        // example, a decoded weekday image taller than 380 - 200 = 180 pixels loses its bottom
        // rows.
        float pleft = 10.0f;
        float top = 0.0f;
        float left = 0.0f;
        float top2 = 140.0f;
        float left2 = 33.0f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The Canvas draws straight into bitmap, so later layers cover earlier ones where they
        // overlap: title first, then star, then weekday.
        Canvas canvas = new Canvas(bitmap);

        canvas.drawBitmap(targetBitmap, pleft, top, paint);
        canvas.drawBitmap(shotBitmap, left, top2, paint);

        Bitmap bitmapDay = dayB;
        Intrinsics.checkNotNull(bitmapDay);
        canvas.drawBitmap(bitmapDay, left2, 200.0f, paint);

        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        imvshowDay.setImageBitmap(bitmap);
        // The enter button gets its listener only after the card is set, so onClick cannot run
        // while the splash is still up from onCreate.
        View findViewById = findViewById(R.id.butEnter);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.butEnter)");
        ((ImageButton) findViewById).setOnClickListener(this);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        LinearLayout loadingLayout = findViewById(R.id.linearLayout);
        splashLayout = findViewById(R.id.relativeLayout);
        contentLayout = findViewById(R.id.layoutContent);

        // INVISIBLE keeps the content laid out but hidden, and it cannot be touched, until
        // showDayCard runs from an ad callback.
        Intrinsics.checkNotNull(contentLayout);
        contentLayout.setVisibility(View.INVISIBLE);

        // Process-wide settings object. Its lock guards the initializing and initialized flags and
        // pendingListeners, and managerLock guards manager and requestConfiguration.
        MobileAdsSettingManager instance = MobileAdsSettingManager.getInstance();
        InitCompleteListener listener = InitCompleteListener.INSTANCE;

        // Only the first caller starts the SDK initialization
        boolean startInitialization = false;
        synchronized (instance.lock) {
            // A caller arriving during another caller's run only queues its listener and carries
            // on with the rest of onCreate.
            if (instance.initializing) {

                instance.pendingListeners.add(listener);

            } else if (instance.initialized) {

                // Already initialized.
                instance.getInitializationStatus();
            } else {

                // Marking initializing inside the lock makes every later caller queue behind this one
                // instead of starting a second initialization.
                instance.initializing = true;

                instance.pendingListeners.add(listener);

                startInitialization = true;
            }
        }

        // The slow work runs outside the first lock but under managerLock, the same lock the
        // request configuration update below uses.
        if (startInitialization) {
            synchronized (instance.managerLock) {
                // A RemoteException while preparing the manager is only logged, and the code still
                // registers flags and starts initialization below.
                try {
                    instance.ensureManager(this);

                    instance.manager.setCompletionListener(new CompletionListener(instance));

                    instance.manager.setAdapterCreator(new AdapterCreator());

                    Objects.requireNonNull(instance.requestConfiguration);
                    Objects.requireNonNull(instance.requestConfiguration);

                } catch (RemoteException e) {
                    SdkLogger.error("MobileAdsSettingManager initialization failed", e);
                }

                FlagRegistry.init(this);

                // The thread pool is used when USE_THREAD_POOL is on and the background flag is
                // set, so it wins when both switches are on. Otherwise the single-thread executor
                // is used when USE_SINGLE_THREAD is on and the flag is set. Otherwise
                // initialization runs inline.
                if (((Boolean) InitThreadSwitches.USE_THREAD_POOL.get()).booleanValue() && ((Boolean) AdsClient.instance.flags.get(FlagRegistry.INITIALIZE_IN_BACKGROUND)).booleanValue()) {

                    SdkLogger.debug("Initializing on bg thread");

                    BackgroundExecutors.THREAD_POOL.execute(new InitializeTask(instance, this));

                } else if (((Boolean) InitThreadSwitches.USE_SINGLE_THREAD.get()).booleanValue() && ((Boolean) AdsClient.instance.flags.get(FlagRegistry.INITIALIZE_IN_BACKGROUND)).booleanValue()) {

                    BackgroundExecutors.SINGLE_THREAD.execute(new SingleThreadInitializeTask(instance, this));

                } else {
                    SdkLogger.debug("Initializing on calling thread");
                    // Inline initialization runs on the main thread inside onCreate and holds
                    // managerLock until it returns, so the configuration swap below waits for it.
                    instance.runInitialization(this);

                }

            }
        }

        // An empty list: the new configuration names no test devices.
        List<String> testDeviceIds = new ArrayList<>();
        RequestConfiguration requestConfiguration = new RequestConfiguration(testDeviceIds);
        MobileAdsSettingManager settings = MobileAdsSettingManager.getInstance();
        // The swap is done under managerLock so it cannot interleave with an initialization that is
        // still running.
        synchronized (settings.managerLock) {
            RequestConfiguration previousConfiguration = settings.requestConfiguration;
            settings.requestConfiguration = requestConfiguration;
            // Once a manager exists, the previous configuration must be non-null or the check
            // throws NullPointerException. Before that, the old value is simply replaced.
            if (settings.manager != null) {
                Objects.requireNonNull(previousConfiguration);
            }
        }


        // Built from a default builder, so the request carries no extra parameters.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        // The callbacks replace each other: onAdFailedToLoad receives a load error and clears the ad,
        // and onAdLoaded receives the loaded ad. Both end by showing the day card.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                // With the field cleared, a later onFinish skips the ad and goes straight to
                // goToNextScreen.
                interstitialAd = null;
                showDayCard();
            }

            @Override
            public final void onAdLoaded(Object obj) {
                // The callback receives Object, and the cast throws ClassCastException if anything
                // but an InterstitialAd arrives.
                InterstitialAd ad = (InterstitialAd) obj;
                interstitialAd = ad;
                showDayCard();
                ad.setFullScreenContentCallback(new AdScreenCallback(MainActivity.this));
            }
        });

        // Connect to the Play Store install referrer service
        InstallReferrerClient client = new InstallReferrerClient(this);
        referrerClient = client;

        // Only response code 0 fetches referrer details. Every other code passed in below is
        // ignored, and a disconnect does nothing.
        InstallReferrerStateListener stateListener = new InstallReferrerStateListener() {
            @Override
            public final void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == 0) {
                    try {
                        InstallReferrerClient referrer = referrerClient;
                        if (referrer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                            throw null;
                        }
                        // A RemoteException from the service call is printed, and the callback
                        // then returns normally.
                        ReferrerDetails details = referrer.getInstallReferrer();
                        Intrinsics.checkNotNullExpressionValue(details.bundle.getString("install_referrer"), "response.installReferrer");
                        Objects.requireNonNull(MainActivity.this);
                        details.bundle.getLong("referrer_click_timestamp_seconds");
                        Objects.requireNonNull(MainActivity.this);
                        details.bundle.getLong("install_begin_timestamp_seconds");
                        Objects.requireNonNull(MainActivity.this);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public final void onInstallReferrerServiceDisconnected() {
            }
        };
        int state = client.state;
        // Connected means state 2 with both service and connection present. In that case the
        // listener is told 0 at once and no new bind is attempted.
        boolean connected = state == 2 && client.service != null && client.connection != null;

        if (connected) {
            InstallReferrerLog.verbose("Service connection is valid. No need to re-initialize.");
            stateListener.onInstallReferrerSetupFinished(0);
        } else {
            // State 1 (connecting) and state 3 (closed) both report 3 and leave the client
            // untouched. Any other state starts a new bind.
            if (client.state == 1) {
                InstallReferrerLog.warn("Client is already in the process of connecting to the service.");
                stateListener.onInstallReferrerSetupFinished(3);
            } else if (client.state == 3) {
                InstallReferrerLog.warn("Client was already closed and can't be reused. Please create another instance.");
                stateListener.onInstallReferrerSetupFinished(3);
            } else {
                InstallReferrerLog.verbose("Starting install referrer service setup.");
                // The intent names the store's referrer service explicitly, and
                // queryIntentServices checks that it resolves before any bind.
                Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                PackageManager packageManager = client.context.getPackageManager();

                List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
                ServiceInfo serviceInfo;
                // Only the first resolved entry is checked. A null or empty result, or a first
                // entry without serviceInfo, takes the unavailable branch.
                if (queryIntentServices != null && !queryIntentServices.isEmpty()
                        && (serviceInfo = queryIntentServices.get(0).serviceInfo) != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    // The resolved service must belong to the store package and have a name. If
                    // not, or if the store version is too old, control falls through to the
                    // warning below and reports 2.
                    if ("com.android.vending".equals(packageName)) {
                        if (serviceName != null){
                            PackageManager packageManager2 = client.context.getPackageManager();
                            boolean supported = false;
                            try {
                                // The version threshold matches the 8.3.73 named in the log below,
                                // and older stores are treated as unsupported.
                                if (packageManager2.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode >= 80837300) {
                                    supported = true;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                // Play Store not installed: treated as unsupported
                            }

                            if (supported) {
                                Intent intent2 = new Intent(intent);
                                InstallReferrerClient.ReferrerServiceConnection connection = client.new ReferrerServiceConnection(stateListener);
                                // The connection is stored on the client before binding so that
                                // onDestroy can find it and unbind. It is built with
                                // stateListener.
                                client.connection = connection;
                                boolean bindService;
                                try {

                                    // BIND_AUTO_CREATE creates the service if it is not already
                                    // running.
                                    bindService = client.context.bindService(intent2, connection, Context.BIND_AUTO_CREATE);

                                } catch (SecurityException e) {
                                    // This path clears the stored connection and resets state to 0
                                    // before reporting 4, so onDestroy has nothing to unbind.
                                    InstallReferrerLog.warn("No permission to connect to service.");
                                    client.connection = null;
                                    client.state = 0;
                                    stateListener.onInstallReferrerSetupFinished(4);
                                    return;
                                }
                                // After a successful bind no result is reported here; the method
                                // just returns.
                                if (bindService) {
                                    InstallReferrerLog.verbose("Service was bonded successfully.");
                                } else {
                                    InstallReferrerLog.warn("Connection to service is blocked.");
                                    // A refused bind resets state to 0 and reports 1.
                                    client.state = 0;
                                    stateListener.onInstallReferrerSetupFinished(1);
                                }
                                return;
                            }
                        }
                    }

                    InstallReferrerLog.warn("Play Store missing or incompatible. Version 8.3.73 or later required.");
                    client.state = 0;

                } else {
                    client.state = 0;
                    InstallReferrerLog.verbose("Install Referrer service unavailable on device.");
                }
                // Reached from the failed store checks and from the no-service branch, both of
                // which set state to 0. Every bind attempt returns before this line.
                stateListener.onInstallReferrerSetupFinished(2);
            }
        }
    }

    /**
     * Posts NextScreenTask to the main looper instead of running it, so it runs after the current
     * message (here the timer's onFinish) returns.
     */
    public final void goToNextScreen() {
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new NextScreenTask(this));

    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNull(splashLayout);
        // The splash comes back as a wait screen for the countdown that follows.
        splashLayout.setVisibility(View.VISIBLE);

        // With interval and duration both 3000 ms, onTick does nothing useful and onFinish fires
        // once after 3 seconds. A tap while it runs starts it over, so one ad or screen follows.
        if (enterTimer != null) enterTimer.cancel();
        enterTimer = new CountDownTimer(3000, 3000) {
            @Override
            public final void onTick(long millisUntilFinished) {

            }

            @Override
            public final void onFinish() {

                InterstitialAd ad = interstitialAd;
                // When an ad is loaded it is shown, and the method returns without calling
                // goToNextScreen.
                if (ad != null) {
                    Intrinsics.checkNotNull(ad);
                    ad.show(MainActivity.this);
                    return;
                }
                goToNextScreen();
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from showing an ad or posting the next screen after the
        // activity is gone.
        if (enterTimer != null) enterTimer.cancel();
        // Only a connection stored during setup is unbound; the SecurityException path has already
        // cleared it.
        if (referrerClient.connection != null) referrerClient.context.unbindService(referrerClient.connection);
    }
}
