/*
 * Marks ad debug logging as out of date when a broadcast arrives by clearing both flags under
 * their shared lock, then calls DebugLoggingUpdater.update with the context outside the lock.
 */
package ads.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import debug.DebugLoggingUpdater;
import sdk.AdLogger;
import sdk.DebugLogging;

public final class AdDebugLoggingReceiver
extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (DebugLogging.lock) {
            DebugLogging.enabled = false;
            DebugLogging.verified = false;
            AdLogger.log("Ad debug logging enablement is out of date.");
        }
        DebugLoggingUpdater.update(context);
    }
}
