// Stand-in for the media SDK's player video size, named by PlayerListener.
package app.sdk;

public class VideoSizeInfo {
}
