// Stand-in for the ad SDK's clock.
package app.sdk;

public interface TimeSource {
    long currentTimeMillis();
}
