// Stand-in for the media SDK's playback error, named by PlayerListener.
package app.sdk;

public class PlaybackError {
}
