// Stand-in for the install referrer client's log.
package d;

import android.util.Log;

public final class InstallReferrerLog {

    public static final String TAG = "InstallReferrerClient";

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
