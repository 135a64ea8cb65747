// Stand-in for the tag manager's logger: writes to android.util.Log under the tag "GoogleTagManager".
package analytics;

import android.util.Log;

public final class TagLog {

    public static void verbose(String message) {
        Log.v("GoogleTagManager", message);
    }
}
