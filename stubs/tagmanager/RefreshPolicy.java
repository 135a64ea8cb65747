// Stand-in for the tag manager's refresh policy: random delays and the refresh SharedPreferences.
package tagmanager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public final class RefreshPolicy {
    private final Context context;
    private final Random random;

    public RefreshPolicy(Context context, Random random) {
        this.context = context;
        this.random = random;
    }

    // A random delay from min (inclusive) to max (exclusive).
    public long randomDelay(long min, long max) {
        return min + (long) (random.nextDouble() * (max - min));
    }

    public SharedPreferences prefs() {
        return context.getSharedPreferences("tagmanager_refresh", Context.MODE_PRIVATE);
    }
}
