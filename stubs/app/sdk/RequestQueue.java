// Stand-in for the ad SDK's request queue: start() starts a worker that sends queued requests through the stack.
package app.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.internal.StringRequest;

public final class RequestQueue {

    public final DiskBasedCache cache;
    public final DefaultHttpStack stack;
    public ExecutorService worker;

    public RequestQueue(DiskBasedCache cache, DefaultHttpStack stack) {
        this.cache = cache;
        this.stack = stack;
    }

    /** Starts the worker thread; the cache directory is set up on it. */
    public void start() {
        worker = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "ads-request-queue");
            thread.setDaemon(true);
            return thread;
        });
        worker.execute(cache::initialize);
    }

    /** Queues the request: its body goes to its listener, a failure to its error listener. */
    public void add(StringRequest request) {
        worker.execute(() -> {
            try {
                request.listener.complete(stack.performRequest(request));
            } catch (Exception e) {
                request.errorListener.onErrorResponse(e);
            }
        });
    }
}
