// Stand-in for the measurement engine: its components, worker check, log and the apps it processed.
package measurement;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.measurement.internal.zzq;

import java.util.ArrayList;
import java.util.List;

import time.WallClock;

public final class MeasurementEngine {
    public final Context context;
    public final ServiceHost host;
    public final List<zzq> processedApps = new ArrayList<>();
    private final EngineConfig config = new EngineConfig();
    private final Scheduler scheduler;
    private final EngineLog log = new EngineLog();
    private final WallClock clock = new WallClock();
    private boolean initialized;
    public UploadController uploadController;
    public LocalStore store;
    public EnginePreferences preferences;
    public EventValidator validator;
    public SessionManager sessions;
    public NetworkClient network;
    public UploadScheduler uploadScheduler;
    // Five components are initialized at start-up: store, preferences, validator, sessions, network.
    public int componentsExpected = 5;
    public int componentsInitialized;
    public boolean componentsReady;
    public boolean ready;

    public MeasurementEngine(Context context, ServiceHost host, Looper worker) {
        this.context = context;
        this.host = host;
        this.scheduler = new Scheduler(worker);
    }

    public static void ensureReady(LocalStore store) {
        if (store == null || !store.initialized) {
            throw new IllegalStateException("Upload component not initialized");
        }
    }

    public void initializeIfNeeded() {
        initialized = true;
    }

    public void checkStarted() {
        if (!initialized) {
            throw new IllegalStateException("Engine not initialized");
        }
    }

    public void processApp(zzq app) {
        processedApps.add(app);
    }

    public void onReady() {
        ready = true;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public EngineConfig getConfig() {
        return config;
    }

    public EngineLog getLog() {
        return log;
    }

    public WallClock getClock() {
        return clock;
    }

    public static final class Scheduler {
        private final Looper worker;

        public Scheduler(Looper worker) {
            this.worker = worker;
        }

        public void checkOnWorkerThread() {
            if (Looper.myLooper() != worker) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    public static final class EngineLog {
        public final Channel errors = new Channel(Log.ERROR);

        public static final class Channel {
            private final int priority;

            public Channel(int priority) {
                this.priority = priority;
            }

            public void report(String message, Object first, Object second) {
                Log.println(priority, "Measurement", message + ": " + first + ", " + second);
            }
        }
    }
}
