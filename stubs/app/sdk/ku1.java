// Stand-in for the ad SDK's listenable future type.
package app.sdk;

import java.util.concurrent.Future;

public interface ku1<V> extends Future<V> {
}
