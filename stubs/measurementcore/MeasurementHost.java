// Stand-in for the measurement host: holds the worker handler that tasks are posted to.
package measurementcore;

import android.os.Handler;

public class MeasurementHost {

    public final Handler scheduler;
    public boolean initialized;

    public MeasurementHost(Handler scheduler) {
        this.scheduler = scheduler;
    }

    public void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    public Handler getScheduler() {
        return scheduler;
    }
}
