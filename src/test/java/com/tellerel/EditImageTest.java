/*
 * Checks EditImage's card composition. After the splash, the first preview layers the first
 * background, picture, title, star and the current day's drawable. Each of the ten paint buttons
 * then recomposes the card with its theme's layers and the typed caption. The fixed arrays map
 * button i + 1 to its layers, cycling titles and stars every four themes and bottoms and caption
 * colours every five; color and card read the expected and actual pixels.
 */
package com.tellerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageTest {

    /**
     * Indexed by dayOfWeek - 1, so dayOfWeek 1 selects dom and 7 selects sab.
     */
    private static final int[] DAYS = {R.drawable.dom, R.drawable.seg, R.drawable.ter, R.drawable.qua,
            R.drawable.qui, R.drawable.sex, R.drawable.sab};
    private static final int[] PAINTS = {R.id.paint1, R.id.paint2, R.id.paint3, R.id.paint4, R.id.paint5,
            R.id.paint6, R.id.paint7, R.id.paint8, R.id.paint9, R.id.paint10};
    private static final int[] BACKS = {R.drawable.img_back01, R.drawable.img_back02, R.drawable.img_back03,
            R.drawable.img_back04, R.drawable.img_back05, R.drawable.img_back06, R.drawable.img_back07,
            R.drawable.img_back08, R.drawable.img_back09, R.drawable.img_back10};
    private static final int[] IMAGES = {R.drawable.image01, R.drawable.image02, R.drawable.image03,
            R.drawable.image04, R.drawable.image05, R.drawable.image06, R.drawable.image07, R.drawable.image08,
            R.drawable.image09, R.drawable.image10};
    private static final int[] TITLES = {R.drawable.img_title00, R.drawable.img_title01, R.drawable.img_title02,
            R.drawable.img_title03};
    /**
     * Ordered differently from CardScreensTest's STARS: here paint i + 1 uses STARS[i % 4], so
     * paint1 gets star_red.
     */
    private static final int[] STARS = {R.drawable.star_red, R.drawable.star_pink, R.drawable.star_orange,
            R.drawable.star_blue};
    private static final int[] BOTTOMS = {R.drawable.bottom_blue, R.drawable.bottom_pink, R.drawable.bottom_red,
            R.drawable.bottom_white, R.drawable.bottom_yellow};
    /**
     * The caption colour for paint i + 1 is TEXT_COLORS[i % 5], so paint3 and paint8 draw yellow.
     */
    private static final int[] TEXT_COLORS = {Color.WHITE, Color.WHITE, Color.YELLOW, Color.BLUE, Color.RED};

    private EditImage activity;

    /** Colour of the placeholder drawable at (x, y) of its own bitmap. */
    private int color(int drawable, int x, int y) {
        // Decodes the drawable afresh on each call; x and y are coordinates in the drawable's own
        // bitmap, not in the card.
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(x, y);
    }

    private Bitmap card() {
        // Throws if the card view holds no bitmap drawable, which fails the test at its first
        // check.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.getDay)).getDrawable()).getBitmap();
    }

    @Test
    public void previewThenEachPaintButtonComposesItsThemeWithTheCaption() {
        activity = Robolectric.buildActivity(EditImage.class).setup().get();
        // Three seconds lets the splash finish before the preview is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int day = DAYS[activity.dayOfWeek - 1];

        // First preview: picture at y 140, star and day 50 px lower than on a painted card.
        Bitmap card = card();
        assertEquals(500, card.getWidth());
        assertEquals(color(R.drawable.img_back01, 0, 0), card.getPixel(480, 60));
        assertEquals(color(R.drawable.image01, 240, 120), card.getPixel(240, 260));
        assertEquals(color(R.drawable.img_title00, 0, 0), card.getPixel(100, 30));
        assertEquals(color(R.drawable.star_blue, 30, 31), card.getPixel(350, 221));
        assertEquals(color(day, 0, 0), card.getPixel(413, 270));

        ((EditText) activity.findViewById(R.id.editText)).setText("HELLO WORLD");
        for (int i = 0; i < 10; i++) {
            activity.findViewById(PAINTS[i]).performClick();
            card = card();
            // Worked example for paint7 (i = 6): img_back07, image07, img_title02, star_orange,
            // bottom_pink and a white caption.
            assertEquals(color(BACKS[i], 0, 0), card.getPixel(480, 60));
            assertEquals(color(IMAGES[i], 240, 120), card.getPixel(240, 200));
            assertEquals(color(TITLES[i % 4], 0, 0), card.getPixel(100, 30));
            assertEquals(color(STARS[i % 4], 30, 31), card.getPixel(350, 171));
            assertEquals(color(day, 0, 0), card.getPixel(413, 220));
            assertEquals(color(BOTTOMS[i % 5], 0, 0), card.getPixel(5, 350));
            // The caption, centred at x 248 on the bottom strip, in the button's colour.
            int inText = 0;
            for (int x = 150; x < 350; x++) {
                for (int y = 340; y < 372; y++) {
                    // Counts exact colour matches only, so edge pixels blended into the strip are
                    // not counted; more than 20 in the 200x32 window passes.
                    inText += card.getPixel(x, y) == TEXT_COLORS[i % 5] ? 1 : 0;
                }
            }
            assertTrue("paint" + (i + 1) + ": " + inText, inText > 20);
        }
        // Painting never starts another activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
