// Stand-in for the install referrer client's log.
package d;

import android.util.Log;

public final class h_2 {

    public static final String TAG = "InstallReferrerClient";

    public static void h(String message) {
        Log.v(TAG, message);
    }

    public static void i(String message) {
        Log.w(TAG, message);
    }
}
