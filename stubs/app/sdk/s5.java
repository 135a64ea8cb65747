// Stand-in for the ad SDK's request queue: c() starts a worker that sends queued requests through the stack.
package app.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.internal.StringRequest;

public final class s5 {

    public final j6 cache;
    public final c6 stack;
    public ExecutorService worker;

    public s5(j6 cache, c6 stack) {
        this.cache = cache;
        this.stack = stack;
    }

    /** Starts the worker thread; the cache directory is set up on it. */
    public void c() {
        worker = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "ads-request-queue");
            thread.setDaemon(true);
            return thread;
        });
        worker.execute(cache::a);
    }

    /** Queues the request: its body goes to its listener, a failure to its error listener. */
    public void a(StringRequest request) {
        worker.execute(() -> {
            try {
                request.listener.complete(stack.a(request));
            } catch (Exception e) {
                request.errorListener.a(e);
            }
        });
    }
}
