// Stand-in for the ad SDK's network event producer: reports events to the log when verbose logging is on.
package app.sdk;

import android.util.Log;

public final class NetworkEventProducer {

    /** Whether events are produced: the "Ads" tag logs at VERBOSE. */
    public static boolean isEnabled() {
        return Log.isLoggable(SdkLogger.TAG, Log.VERBOSE);
    }

    public void report(String name, NetworkRequestEvent event) {
        Log.v(SdkLogger.TAG, name + ": " + event);
    }
}
