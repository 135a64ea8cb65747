// Stand-in for the media SDK's player track list, named by PlayerListener.
package app.sdk;

public class TracksInfo {
}
