package com.tellerel;

import a2.b_2;

import android.app.Activity;
import android.content.ComponentName;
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

import d.h_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import q1.e_2;
import q1.j_2;

import x1.g2_2;
import x1.h2_2;
import x1.i2_2;
import x1.j2_2;
import x1.m_2;

import app.sdk.i50;
import app.sdk.mo;
import app.sdk.ox;
import app.sdk.wp;
import app.sdk.z40;

/**
 * Start screen that shows a card for the current weekday, loads one interstitial ad and reads the
 * install referrer, then leaves on a button tap.
 */
public class MainActivity extends Activity implements View.OnClickListener{

    public Bitmap dayB;
    public RelativeLayout splashLayout;
    public LinearLayout contentLayout;
    public static final int ZERO_VALUE = 0;
    public l1.a_2 referrerClient;
    public a2.a_2 interstitialAd;
    public CountDownTimer timerT;

    public int getDay;

    /**
     * The weekday is read once, when the activity object is built, so a screen left open past
     * midnight keeps the old day.
     */
    public MainActivity(){

        Calendar diaCalendario = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(diaCalendario, "getInstance()");
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which is the range the
        // switch in showDayCard covers.
        getDay = diaCalendario.get(Calendar.DAY_OF_WEEK);
        System.currentTimeMillis();
        System.currentTimeMillis();

    }

    /**
     * Runs from both ad load callbacks, so the card appears whether or not an ad was loaded. It
     * must run on the UI thread because it touches views.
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

        // Each value from 1 to 7 picks one drawable. Any other value would leave dayB null and
        // stop the null check before the day layer is drawn.
        switch (getDay) {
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

        float pleft = 10.0f;
        float top = 0.0f;
        float left = 0.0f;
        float top2 = 140.0f;
        float left2 = 33.0f;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths edges when bitmaps are drawn at
        // fractional positions.
        Paint paint = new Paint(1);
        Canvas canvas = new Canvas(bitmap);

        // Layers are drawn in order, so later ones cover earlier ones. Title first, then the star
        // at y 140, then the day image at (33, 200) on top.
        canvas.drawBitmap(targetBitmap, pleft, top, paint);
        canvas.drawBitmap(shotBitmap, left, top2, paint);

        Bitmap bitmapDay = dayB;
        Intrinsics.checkNotNull(bitmapDay);
        canvas.drawBitmap(bitmapDay, left2, 200.0f, paint);

        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        imvshowDay.setImageBitmap(bitmap);
        // The enter button is wired only after the card is shown, so a tap cannot reach onClick
        // before an ad result has arrived.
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

        Intrinsics.checkNotNull(contentLayout);
        // Content uses INVISIBLE rather than GONE, so the layout keeps its space while the splash
        // is showing.
        contentLayout.setVisibility(View.INVISIBLE);

        j2_2 instance = j2_2.b();
        InitCompleteListener context = InitCompleteListener.INSTANCE;

        // Only the first caller starts the SDK initialization
        boolean startInitialization = false;
        synchronized (instance.a) {
            if (instance.c) {

                instance.b.add(context);

            } else if (instance.d) {

                // Already initialized.
                instance.a();
            } else {

                // Setting c before leaving the lock makes every later caller queue behind this one
                // instead of starting a second initialization.
                instance.c = true;

                instance.b.add(context);

                startInitialization = true;
            }
        }

        // The slow work runs outside the first lock but under instance.e, the same lock the
        // request configuration update below uses.
        if (startInitialization) {
            synchronized (instance.e) {
                try {
                    instance.e(this);

                    instance.f.E2(new i2_2(instance));

                    instance.f.G1(new ox());

                    Objects.requireNonNull(instance.g);
                    Objects.requireNonNull(instance.g);

                } catch (RemoteException e) {
                    i50.h("MobileAdsSettingManager initialization failed", e);
                }

                mo.c(this);

                // Both switches must be on to initialize on a background executor. Otherwise the
                // work runs on the calling thread, here the UI thread.
                if (((Boolean) wp.a.e()).booleanValue() && ((Boolean) m_2.d.c.a(mo.H7)).booleanValue()) {

                    i50.b("Initializing on bg thread");

                    z40.a.execute(new g2_2(instance, this));

                } else if (((Boolean) wp.b.e()).booleanValue() && ((Boolean) m_2.d.c.a(mo.H7)).booleanValue()) {

                    z40.b.execute(new h2_2(instance, this));

                } else {
                    i50.b("Initializing on calling thread");
                    instance.d(this);

                }

            }
        }

        List<String> testDeviceIds = new ArrayList<>();
        q1.m_2 requestConfiguration = new q1.m_2(testDeviceIds);
        j2_2 settings = j2_2.b();
        // The swap is done under settings.e so it cannot interleave with an initialization that is
        // still running.
        synchronized (settings.e) {
            q1.m_2 previousConfiguration = settings.g;
            settings.g = requestConfiguration;
            if (settings.f != null) {
                Objects.requireNonNull(previousConfiguration);
            }
        }


        e_2.a_2 builder = new e_2.a_2();
        e_2 adRequest = new e_2(builder);
        // The callbacks replace each other: i receives a load error and clears the ad, and k
        // receives the loaded ad. Both end by showing the day card.
        a2.a_2.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new b_2() {
            @Override
            public final void i(j_2 error) {
                interstitialAd = null;
                showDayCard();
            }

            @Override
            public final void k(Object obj) {
                a2.a_2 ad = (a2.a_2) obj;
                interstitialAd = ad;
                showDayCard();
                // The screen callback is attached after showDayCard, before the ad is ever shown,
                // so dismissal events reach the activity.
                ad.b(new AdScreenCallback(MainActivity.this));
            }
        });

        // Connect to the Play Store install referrer service
        l1.a_2 client = new l1.a_2(this);
        referrerClient = client;

        l1.b_2 stateListener = new l1.b_2() {
            @Override
            public final void a(int responseCode) {
                // Code 0 means connected. Only then is the referrer bundle read, and the values
                // read from it are not kept.
                if (responseCode == 0) {
                    try {
                        l1.a_2 referrer = referrerClient;
                        if (referrer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                            throw null;
                        }
                        l1.c_2 details = referrer.g();
                        Intrinsics.checkNotNullExpressionValue(((Bundle) details.p).getString("install_referrer"), "response.installReferrer");
                        Objects.requireNonNull(MainActivity.this);
                        ((Bundle) details.p).getLong("referrer_click_timestamp_seconds");
                        Objects.requireNonNull(MainActivity.this);
                        ((Bundle) details.p).getLong("install_begin_timestamp_seconds");
                        Objects.requireNonNull(MainActivity.this);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public final void b() {
            }
        };
        int state = client.a;
        // State 2 counts as connected only while both the service handle and the connection object
        // exist. Otherwise the setup path below runs again.
        boolean connected =  state == 2 && client.c != null && client.d_4 != null;

        if (connected) {
            h_2.h("Service connection is valid. No need to re-initialize.");
            stateListener.a(0);
        } else {
            // State 1 means connecting and state 3 means closed. Both report 3 to the listener
            // without binding again.
            if (client.a == 1) {
                h_2.i("Client is already in the process of connecting to the service.");
                stateListener.a(3);
            } else if (client.a == 3) {
                h_2.i("Client was already closed and can't be reused. Please create another instance.");
                stateListener.a(3);
            } else {
                h_2.h("Starting install referrer service setup.");
                Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                PackageManager packageManager = client.b.getPackageManager();

                List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
                ServiceInfo serviceInfo;
                if (queryIntentServices != null && !queryIntentServices.isEmpty()
                        && (serviceInfo = queryIntentServices.get(0).serviceInfo) != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    if ("com.android.vending".equals(packageName)) {
                        if (serviceName != null){
                            PackageManager packageManager2 = client.b.getPackageManager();
                            boolean supported = false;
                            try {
                                // Flag 128 is PackageManager.GET_META_DATA. The version threshold
                                // matches the 8.3.73 named in the log below, and older stores are
                                // treated as unsupported.
                                if (packageManager2.getPackageInfo("com.android.vending", 128).versionCode >= 80837300) {
                                    supported = true;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                // Play Store not installed: treated as unsupported
                            }

                            if (supported) {
                                Intent intent2 = new Intent(intent);
                                l1.a_2.a_3 connection = client.new a_3(stateListener);
                                // The connection is stored before binding so the connected check
                                // above can see it on the next call.
                                client.d_4 = connection;
                                boolean bindService;
                                try {

                                    bindService = client.b.bindService(intent2, connection, 1);

                                } catch (SecurityException e) {
                                    h_2.i("No permission to connect to service.");
                                    client.d_4 = null;
                                    // Each failed bind resets the state to 0 so a later attempt
                                    // can start over. The listener gets 4 for a permission error
                                    // and 1 for a blocked bind.
                                    client.a = 0;
                                    stateListener.a(4);
                                    return;
                                }
                                if (bindService) {
                                    h_2.h("Service was bonded successfully.");
                                } else {
                                    h_2.i("Connection to service is blocked.");
                                    client.a = 0;
                                    stateListener.a(1);
                                }
                                return;
                            }
                        }
                    }

                    h_2.i("Play Store missing or incompatible. Version 8.3.73 or later required.");
                    client.a = 0;

                } else {
                    client.a = 0;
                    h_2.h("Install Referrer service unavailable on device.");
                }
                // This is reached for a missing service, a wrong package or an old Play Store, and
                // reports code 2.
                stateListener.a(2);
            }
        }
    }

    public final void goToNextScreen() {
        // The next screen is posted to the main looper, so it runs after the current callback
        // returns, whichever thread called this method.
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new NextScreenTask(this));

    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNull(splashLayout);
        splashLayout.setVisibility(View.VISIBLE);

        // With interval and duration both 3000 ms, onTick does nothing useful and onFinish fires
        // once after 3 seconds. A tap while it runs starts it over, so one ad or screen follows.
        if (timerT != null) timerT.cancel();
        timerT = new CountDownTimer(3000, 3000) {
            @Override
            public final void onTick(long j) {

            }

            @Override
            public final void onFinish() {

                a2.a_2 ad = interstitialAd;
                // When an ad was loaded it is shown instead of navigating, so moving on is left to
                // the ad's screen callback.
                if (ad != null) {
                    Intrinsics.checkNotNull(ad);
                    ad.d(MainActivity.this);
                    return;
                }
                goToNextScreen();
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerT != null) timerT.cancel();
        if (referrerClient.d_4 != null) referrerClient.b.unbindService(referrerClient.d_4);
    }
}
