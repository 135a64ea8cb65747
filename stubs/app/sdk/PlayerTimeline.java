// Stand-in for the media SDK's player timeline, named by PlayerListener.
package app.sdk;

public class PlayerTimeline {
}
