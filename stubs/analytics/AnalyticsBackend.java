// Stand-in for the analytics backend: holds its monitor and whether it is initialized.
package analytics;

public class AnalyticsBackend {

    public final AnalyticsMonitor monitor;
    public boolean initialized;

    public AnalyticsBackend(AnalyticsMonitor monitor) {
        this.monitor = monitor;
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
