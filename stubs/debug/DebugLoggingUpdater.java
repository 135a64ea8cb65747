// Stand-in for the ad SDK's debug-logging updater: works the state out from the app's debuggable flag.
package debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import sdk.AdLogger;
import sdk.DebugLogging;

public final class DebugLoggingUpdater {

    public static void update(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        synchronized (DebugLogging.lock) {
            DebugLogging.enabled = debuggable;
            DebugLogging.verified = true;
        }
        AdLogger.log("Ad debug logging enabled: " + debuggable);
    }
}
