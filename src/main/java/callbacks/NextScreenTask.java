/*
 * Runnable that, once run, starts the MenuImages activity from the activity given at construction,
 * which it holds until then.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;

import com.tellerel.MenuImages;

/** Posted by MainActivity.goToNextScreen: opens the card menu. */
public final class NextScreenTask implements Runnable {

    private final Activity activity;

    public NextScreenTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MenuImages.class));
    }
}
