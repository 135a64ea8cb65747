/*
 * An immutable pair of values whose getFirst reads the first value under a private lock object
 * rather than the pair's own monitor.
 */
package tagmanager;

public final class SyncPair<V> {
    public final V first;
    public final V second;
    public final Object lock = new Object();

    public SyncPair(Object v, Object v2) {
        // These casts are unchecked, so a wrong argument type surfaces only where a caller uses
        // the value as V.
        this.first = (V) v;
        this.second = (V) v2;
    }

    public final V getFirst() {
        V v;
        synchronized (this.lock) {
            v = this.first;
        }
        return v;
    }
}
