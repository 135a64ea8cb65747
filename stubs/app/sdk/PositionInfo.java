// Stand-in for the media SDK's player position, named by PlayerListener.
package app.sdk;

public class PositionInfo {
}
