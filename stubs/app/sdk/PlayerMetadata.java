// Stand-in for the media SDK's player metadata (also its playback parameters), named by PlayerListener.
package app.sdk;

public class PlayerMetadata {
}
