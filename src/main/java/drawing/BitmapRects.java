package drawing;

import android.graphics.Bitmap;
import android.graphics.RectF;

/** Places a bitmap in a box: scaled to fit with its proportions kept, centred. */
public final class BitmapRects {

    private BitmapRects() {
    }

    public static RectF fitRect(Bitmap bitmap, float left, float top, float right, float bottom) {
        // The smaller ratio wins so both sides fit. For example, a 200x100 bitmap in a 100x100 box
        // gets scale 0.5 and becomes 100x50 at y offset 25.
        float scale = Math.min((right - left) / bitmap.getWidth(), (bottom - top) / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float x = left + (right - left - width) / 2;
        float y = top + (bottom - top - height) / 2;
        return new RectF(x, y, x + width, y + height);
    }
}
