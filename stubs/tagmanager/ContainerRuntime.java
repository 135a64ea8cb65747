// Stand-in for the tag manager's container runtime: evaluator, load state, queued events and refresh timer.
package tagmanager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import time.WallClock;

public final class ContainerRuntime {
    public final String containerId;
    public final RuntimeConfig config;
    public final RefreshPolicy refreshPolicy;
    public final WallClock clock = new WallClock();
    public final boolean retryOnStale;
    private final Runnable refresh;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public TagEvaluator evaluator;
    public int loadState;
    public ArrayList pendingEvents;

    public ContainerRuntime(String containerId, RuntimeConfig config, RefreshPolicy refreshPolicy, boolean retryOnStale, Runnable refresh) {
        this.containerId = containerId;
        this.config = config;
        this.refreshPolicy = refreshPolicy;
        this.retryOnStale = retryOnStale;
        this.refresh = refresh;
    }

    // Replaces any scheduled refresh with one after delay milliseconds.
    public static void scheduleRefresh(ContainerRuntime runtime, long delay) {
        runtime.handler.removeCallbacks(runtime.refresh);
        runtime.handler.postDelayed(runtime.refresh, delay);
    }
}
