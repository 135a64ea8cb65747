/*
 * Exercises MainActivity's start-up and its enter button under Robolectric. The splash gives way
 * to a composed weekday card, and entering opens the menu after a delay, with or without an
 * interstitial ad depending on the network state. The install referrer client binds only to a
 * store that is new enough, and the ads settings singleton initializes once. freshSdk resets the
 * singleton before each test, and helpers fake the network, the store package and its referrer
 * binder and read the referrer client's log.
 */
package com.tellerel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import x1.MobileAdsSettingManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Package and service component the referrer client binds to; the test fakes both.
     */
    private static final String STORE = "com.android.vending";
    private static final String REFERRER_ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
    private static final ComponentName REFERRER_SERVICE =
            new ComponentName(STORE, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");

    /**
     * The application context, whose package manager, connectivity and service binding shadows the
     * tests configure.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshSdk() {
        // The settings manager is a process-wide singleton; start every test before initialization.
        MobileAdsSettingManager sdk = MobileAdsSettingManager.getInstance();
        // Resetting all four fields returns the singleton to its uninitialized state, so each test
        // sees a first initialization.
        sdk.initializing = false;
        sdk.initialized = false;
        sdk.manager = null;
        sdk.pendingListeners.clear();
    }

    private void setNetwork(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both cases report a Wi-Fi network; only the connection state differs.
        shadowOf(cm).setActiveNetworkInfo(up
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    private static void assertStartsMenu(MainActivity activity) {
        // Consumes one started intent, so a second call would check for a second start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MenuImages.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startShowsSplashThenWeekdayCard() {
        setNetwork(true);
        // Built with create only, so that start, resume and visibility can be driven separately
        // below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        // After create alone the splash is visible and the content is still hidden.
        assertEquals(View.VISIBLE, activity.splashLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.contentLayout.getVisibility());

        controller.start().resume().visible();
        // Idling runs what start-up posted, after which the splash is gone and the content is
        // shown.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.splashLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());

        int[] days = {R.drawable.dom, R.drawable.seg, R.drawable.ter, R.drawable.qua, R.drawable.qui, R.drawable.sex, R.drawable.sab};
        // dayOfWeek is 1-based, so 1 maps to dom.
        Bitmap day = BitmapFactory.decodeResource(activity.getResources(), days[activity.dayOfWeek - 1]);
        assertTrue(activity.dayB.sameAs(day));
        Bitmap title = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_title00);
        Bitmap star = BitmapFactory.decodeResource(activity.getResources(), R.drawable.star_red);
        Bitmap card = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.getDay)).getDrawable()).getBitmap();
        assertEquals(500, card.getWidth());
        assertEquals(380, card.getHeight());
        // Layer centres: title at (10, 0), star at (0, 140), day at (33, 200).
        assertEquals(title.getPixel(title.getWidth() / 2, title.getHeight() / 2), card.getPixel(10 + title.getWidth() / 2, title.getHeight() / 2));
        assertEquals(star.getPixel(star.getWidth() / 2, star.getHeight() / 2), card.getPixel(star.getWidth() / 2, 140 + star.getHeight() / 2));
        assertEquals(day.getPixel(day.getWidth() / 2, day.getHeight() / 2), card.getPixel(33 + day.getWidth() / 2, 200 + day.getHeight() / 2));
    }

    @Test
    public void enterWithNetworkShowsInterstitialThenMenu() {
        setNetwork(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.interstitialAd);
        // With the network up, the ad is created during setup with an AdScreenCallback attached.
        assertTrue(activity.interstitialAd.callback instanceof AdScreenCallback);

        activity.findViewById(R.id.butEnter).performClick();
        // Pressing enter brings the splash back while the delay runs.
        assertEquals(View.VISIBLE, activity.splashLayout.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing at 2900 ms and the menu by 3100 ms, so the delay ends in between.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertStartsMenu(activity);
    }

    @Test
    public void enterWithoutNetworkGoesToMenuWithoutAd() {
        setNetwork(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // With the network down no interstitial is created, yet the card is still shown.
        assertNull(activity.interstitialAd);
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.getDay)).getDrawable());

        activity.findViewById(R.id.butEnter).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second press one second later must not give a second menu start: once the first is
        // taken, three more seconds start nothing.
        activity.findViewById(R.id.butEnter).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertStartsMenu(activity);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Leaving the screen before the timer ends opens nothing.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        left.get().findViewById(R.id.butEnter).performClick();
        // Destroying the screen before the delay ends must stop the pending start.
        left.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void referrerCheckWithoutAndWithStore() {
        MainActivity noStore = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no resolvable service, the client stays in state 0 and logs that the service is
        // unavailable.
        assertEquals(0, noStore.referrerClient.state);
        assertTrue(logged("Install Referrer service unavailable on device."));

        Intent bind = new Intent(REFERRER_ACTION).setComponent(REFERRER_SERVICE);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = STORE;
        info.serviceInfo.name = REFERRER_SERVICE.getClassName();
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(bind, info);
        List<String> asked = new ArrayList<>();
        // Fake referrer service: it records the package_name from each request bundle and replies
        // with a fixed referrer.
        Binder store = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                asked.add(data.readBundle().getString("package_name"));
                Bundle details = new Bundle();
                details.putString("install_referrer", "utm_source=test");
                reply.writeBundle(details);
                return true;
            }
        };
        // Binding with this intent hands back store as the service.
        shadowOf((android.app.Application) context).setComponentNameAndServiceForBindServiceForIntent(bind, REFERRER_SERVICE, store);

        // A store older than 8.3.73 is not bound.
        installStore(80837299);
        MainActivity oldStore = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(logged("Play Store missing or incompatible. Version 8.3.73 or later required."));
        // For the old store the client keeps no service.
        assertNull(oldStore.referrerClient.service);

        installStore(80837300);
        MainActivity withStore = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, withStore.referrerClient.state);
        assertSame(store, withStore.referrerClient.service);
        // Only one request reached the binder, from the new-store activity, and it carried the
        // app's own package name.
        assertEquals(List.of("com.tellerel"), asked);
    }

    @Test
    public void sdkInitializesOnceOnCallingThread() {
        List<Thread> calls = new ArrayList<>();
        // Queued before any activity starts, so the first initialization must run this listener.
        MobileAdsSettingManager.getInstance().pendingListeners.add(status -> calls.add(Thread.currentThread()));
        Robolectric.buildActivity(MainActivity.class).setup();
        MobileAdsSettingManager sdk = MobileAdsSettingManager.getInstance();
        assertTrue(sdk.initialized);
        assertFalse(sdk.initializing);
        assertTrue(sdk.manager.initialized);
        assertTrue(sdk.pendingListeners.isEmpty());
        // The listener ran once, on the main looper's thread, during setup.
        assertEquals(List.of(Looper.getMainLooper().getThread()), calls);

        MobileAdsSettingManager.Manager manager = sdk.manager;
        Robolectric.buildActivity(MainActivity.class).setup();
        // A second activity reuses the same manager and does not run the listener again.
        assertSame(manager, sdk.manager);
        assertEquals(1, calls.size());
    }

    private static boolean logged(String message) {
        // Exact match on the message text among the log entries of the InstallReferrerClient tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InstallReferrerClient")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    private void installStore(int versionCode) {
        PackageInfo store = new PackageInfo();
        store.packageName = STORE;
        // Only the version code differs between the two installs in the referrer test.
        store.versionCode = versionCode;
        shadowOf(context.getPackageManager()).installPackage(store);
    }
}
