/*
 * A FutureTask that reports each failure as it happens. The failure goes to the manager's uncaught
 * handler if one is set; otherwise it is logged under the tag GAv4 when error logging is enabled
 * for that tag.
 */
package app.measurement;

import android.util.Log;

import java.util.concurrent.FutureTask;

public final class LoggingFutureTask<V> extends FutureTask<V> {
    public final MeasurementExecutor executor;

    public LoggingFutureTask(MeasurementExecutor executor, Runnable runnable, V v) {
        super(runnable, v);
        this.executor = executor;
    }

    @Override
    public final void setException(Throwable th) {
        // The handler is read when the failure happens, so a handler set after the task was queued
        // still applies.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.executor.manager.uncaughtHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
        } else if (Log.isLoggable("GAv4", Log.ERROR)) {
            String valueOf = String.valueOf(th);
            Log.e("GAv4", new StringBuilder(valueOf.length() + 37).append("MeasurementExecutor: job failed with ").append(valueOf).toString());
        }
        // The exception is still stored, so a later get on this future throws an
        // ExecutionException.
        super.setException(th);
    }
}
