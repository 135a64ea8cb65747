// Stand-in for the ad SDK's network event producer: reports events to the log when verbose logging is on.
package app.sdk;

import android.util.Log;

public final class h50 {

    /** Whether events are produced: the "Ads" tag logs at VERBOSE. */
    public static boolean d() {
        return Log.isLoggable(SdkLogger.TAG, Log.VERBOSE);
    }

    public void e(String name, f50 event) {
        Log.v(SdkLogger.TAG, name + ": " + event);
    }
}
