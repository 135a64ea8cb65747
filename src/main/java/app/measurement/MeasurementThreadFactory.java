/*
 * Names each worker thread "measurement-N". N comes from a static counter shared by all factories,
 * so the first thread made is measurement-1.
 */
package app.measurement;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class MeasurementThreadFactory implements ThreadFactory {
    public static final AtomicInteger threadCount = new AtomicInteger();

    @Override
    public final Thread newThread(Runnable runnable) {
        // The 23 is only the builder's starting capacity; longer names still work.
        return new MeasurementThread(runnable, new StringBuilder(23).append("measurement-").append(threadCount.incrementAndGet()).toString());
    }
}
