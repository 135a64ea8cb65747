// Stand-in for the ad SDK's background executors.
package app.sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {

    public static final Executor THREAD_POOL = Executors.newCachedThreadPool();
    public static final Executor SINGLE_THREAD = Executors.newSingleThreadExecutor();
}
