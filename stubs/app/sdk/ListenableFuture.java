// Stand-in for the ad SDK's listenable future type.
package app.sdk;

import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
}
