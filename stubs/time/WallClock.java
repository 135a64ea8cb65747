// Stand-in for the SDK's wall clock.
package time;

public final class WallClock {
    public long now() {
        return System.currentTimeMillis();
    }
}
