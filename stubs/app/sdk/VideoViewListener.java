// Stand-in for the ad SDK's video view listener.
package app.sdk;

public interface VideoViewListener {
}
