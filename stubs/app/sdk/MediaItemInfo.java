// Stand-in for the media SDK's player media item, named by PlayerListener.
package app.sdk;

public class MediaItemInfo {
}
