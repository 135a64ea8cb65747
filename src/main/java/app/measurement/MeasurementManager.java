/*
 * Holds the application context, the single-thread executor, the delivery listeners and an
 * optional handler for task failures. Both execute and submit hand work to the executor. When
 * submit is called from a MeasurementThread, it runs the callable inline, because a task waiting
 * on work queued behind it on the only thread would block forever.
 */
package app.measurement;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import tagmanager.AnalyticsClient;

import q2.Preconditions;

@SuppressLint("StaticFieldLeak")
public final class MeasurementManager {
    public static volatile MeasurementManager instance;
    public final Context context;
    public final MeasurementExecutor executor;
    /**
     * A copy-on-write list lets DispatchTask loop over the listeners on the worker thread while
     * other threads add or remove them.
     */
    public final CopyOnWriteArrayList<DeliveryListener> listeners;
    public Thread.UncaughtExceptionHandler uncaughtHandler;
    public volatile AnalyticsClient analytics;

    public final void execute(Runnable runnable) {
        Objects.requireNonNull(runnable, "null reference");
        // The returned future is dropped, so failures surface only through LoggingFutureTask's
        // reporting.
        executor.submit(runnable);
    }

    public MeasurementManager(Context context) {
        // Only the application context is kept, not the context passed in.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.executor = new MeasurementExecutor(this);
        this.listeners = new CopyOnWriteArrayList<DeliveryListener>();
        new MeasurementHelper();
    }

    public static void checkWorkerThread() {
        // The thread is recognised by its class, so only threads made by MeasurementThreadFactory
        // pass this check.
        if (!(Thread.currentThread() instanceof MeasurementThread)) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final <V> Future<V> submit(Callable<V> callable) {
        // Already on the worker thread: run inline
        if (Thread.currentThread() instanceof MeasurementThread) {
            // The inline path uses a plain FutureTask, so its failures stay in the returned future
            // and skip the manager's handler and logging.
            FutureTask<V> futureTask = new FutureTask<V>(callable);
            futureTask.run();
            return futureTask;
        }
        return executor.submit(callable);
    }
}
