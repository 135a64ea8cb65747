// Stand-in for the analytics service client: holds the bound service (null when none) and its backend.
package analytics;

import android.util.Log;

public class AnalyticsServiceClient {

    public Object service;
    public final AnalyticsBackend backend;

    public AnalyticsServiceClient(AnalyticsBackend backend) {
        this.backend = backend;
    }

    public void logVerbose(String message, Object arg) {
        Log.v("GAv4", message + ": " + arg);
    }

    public AnalyticsBackend getBackend() {
        return backend;
    }
}
