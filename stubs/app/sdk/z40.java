// Stand-in for the ad SDK's background executors.
package app.sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class z40 {

    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
