package com.tellerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainAppsTest {

    /**
     * Paired by index with STORE_APPS: the button at position i must open the package at position
     * i, so both arrays need the same length and order.
     */
    private static final int[] STORE_IDS = {R.id.butDailyMessages, R.id.butBirthdays, R.id.butHourmessages,
            R.id.butDiaTardeNoite, R.id.butDiaNoite, R.id.butBomdia, R.id.butBoatarde, R.id.butBoanoite,
            R.id.butNivercards, R.id.butFlowers, R.id.butImagensePaisagens, R.id.butAppmae, R.id.butImagens,
            R.id.butCartoesdeNatal, R.id.butNatalcards, R.id.butFestaJunina};
    private static final String[] STORE_APPS = {"com.dailymessages", "com.birthdayname", "com.mensagensdahora",
            "com.mornafternight", "com.bomdiaboanoite", "com.bomdiacards", "com.boatarde", "com.boa_noite",
            "com.tellerel", "com.flowerstoyou", "com.imagensepaisagens", "com.mamae", "images.com.imagens",
            "com.cartoesdenatal", "com.natalcards", "com.festajunina"};
    /**
     * Paired by index with ICON_SCREENS, in the same way as STORE_IDS and STORE_APPS.
     */
    private static final int[] ICON_IDS = {R.id.getHome, R.id.icEdit, R.id.icMenu, R.id.getCam};
    private static final Class<?>[] ICON_SCREENS = {MainActivity.class, EditImage.class, MenuImages.class,
            CamCapture.class};

    @Test
    public void buttonsAnswerOnlyAfterTheSplash() {
        MainApps activity = Robolectric.buildActivity(MainApps.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Moves the main looper clock to 2.9 s, just short of the point where the splash ends, so
        // the splash and the hidden content can be checked before the switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeLayout).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layoutContent).getVisibility());
        // performClick runs a view's click listener even when the view is invisible, so these
        // clicks reach MainApps. The later null check therefore proves the listeners themselves
        // start nothing during the splash.
        for (int id : STORE_IDS) {
            activity.findViewById(id).performClick();
        }
        for (int id : ICON_IDS) {
            activity.findViewById(id).performClick();
        }
        assertNull(shadow.getNextStartedActivity());

        // Another 100 ms brings the clock to 3.0 s, so the splash must end after 2.9 s and no
        // later than 3.0 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutContent).getVisibility());
        for (int i = 0; i < STORE_IDS.length; i++) {
            activity.findViewById(STORE_IDS[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against exactly the intent it started.
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + STORE_APPS[i], intent.getDataString());
        }
        for (int i = 0; i < ICON_IDS.length; i++) {
            activity.findViewById(ICON_IDS[i]).performClick();
            assertEquals(ICON_SCREENS[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        // The queue must be empty here, so no click started more than one activity.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void storeLinkWithoutStoreAppOpensTheWebPage() {
        MainApps activity = Robolectric.buildActivity(MainApps.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(activity.getApplication()).checkActivities(true);
        // A browser activity with a made-up component, registered for https VIEW intents, so that
        // only the web fallback can resolve.
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        pm.addActivityIfNotPresent(browser);
        pm.addIntentFilterForActivity(browser, web);

        activity.findViewById(R.id.butDailyMessages).performClick();
        // The test expects the failed market link to be followed by the https Play Store link for
        // the same package.
        assertEquals("https://play.google.com/store/apps/details?id=com.dailymessages",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
