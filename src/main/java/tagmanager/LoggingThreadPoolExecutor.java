/*
 * A single-worker executor (one core and one maximum thread) that runs tasks one at a time from
 * the supplied queue. Any exception escaping a task is passed to TypeConverter.logError together
 * with the saved context.
 */
package tagmanager;

import android.content.Context;

import util.TypeConverter;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LoggingThreadPoolExecutor extends ThreadPoolExecutor {
    public final Context context;

    public LoggingThreadPoolExecutor(Context context, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory) {
        super(1, 1, 0, TimeUnit.MILLISECONDS, blockingQueue, threadFactory);
        this.context = context;
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public final void afterExecute(Runnable runnable, Throwable th) {
        // th is non-null only for tasks run through execute. Exceptions from tasks given to submit
        // are captured in their Future and do not reach here.
        if (th != null) {
            TypeConverter.logError("Uncaught exception: ", th, this.context);
        }
    }
}
