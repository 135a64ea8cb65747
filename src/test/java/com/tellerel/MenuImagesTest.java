/*
 * Tests the MenuImages screen: its content starts invisible, and after 3 seconds of main looper
 * time the splash is gone and the content shows. Each of the fourteen buttons must then start its
 * own screen, and nothing else may be started.
 */
package com.tellerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuImagesTest {

    /**
     * Paired by index with SCREENS, so both arrays must keep the same order and length.
     */
    private static final int[] IDS = {R.id.img01, R.id.img02, R.id.img03, R.id.img04, R.id.img05, R.id.img06,
            R.id.img07, R.id.img08, R.id.img09, R.id.img10, R.id.getHome, R.id.icEdit, R.id.icApps, R.id.getCam};
    private static final Class<?>[] SCREENS = {ImageOne.class, ImageTwo.class, ImageThree.class, ImageFour.class,
            ImageFive.class, ImageSix.class, ImageSeven.class, ImageEight.class, ImageNine.class, ImageTen.class,
            MainActivity.class, EditImage.class, MainApps.class, CamCapture.class};

    @Test
    public void eachButtonStartsItsScreenAfterTheSplash() {
        MenuImages activity = Robolectric.buildActivity(MenuImages.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layoutContent).getVisibility());

        // Three seconds is enough to end the splash, which MainAppsTest places between 2.9 and 3.0
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutContent).getVisibility());
        for (int i = 0; i < IDS.length; i++) {
            activity.findViewById(IDS[i]).performClick();
            // Each getNextStartedActivity call takes one intent off the queue, so every click is
            // checked on its own.
            assertEquals(SCREENS[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        assertNull(shadow.getNextStartedActivity());
    }
}
