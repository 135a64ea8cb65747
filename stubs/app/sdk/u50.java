// Stand-in for the ad SDK's settable future: b resolves it, c fails it.
package app.sdk;

import java.util.concurrent.CompletableFuture;

public final class u50<V> extends CompletableFuture<V> {

    public boolean b(V value) {
        return complete(value);
    }

    public boolean c(Throwable error) {
        return completeExceptionally(error);
    }
}
