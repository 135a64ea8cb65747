/*
 * A thread pool with one thread and an unbounded queue, so tasks run one at a time in submission
 * order. Because core-thread timeout is allowed, the thread exits after a minute idle and a new
 * one is made for the next task.
 */
package app.measurement;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MeasurementExecutor extends ThreadPoolExecutor {
    public final MeasurementManager manager;

    public MeasurementExecutor(MeasurementManager manager) {
        super(1, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>());
        this.manager = manager;
        setThreadFactory(new MeasurementThreadFactory());
        allowCoreThreadTimeOut(true);
    }

    @Override
    public final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T t) {
        // Every submit call on this executor is wrapped, so its failures go through
        // LoggingFutureTask's reporting.
        return new LoggingFutureTask<T>(this, runnable, t);
    }
}
