// Stand-in for the analytics monitor: logs through android.util.Log once it is initialized.
package analytics;

import android.util.Log;

public class AnalyticsMonitor {

    public boolean initialized;

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void logInfo(String message) {
        Log.i("GAv4", message);
    }
}
