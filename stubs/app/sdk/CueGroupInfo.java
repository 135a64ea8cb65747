// Stand-in for the media SDK's player cue group, named by PlayerListener.
package app.sdk;

public class CueGroupInfo {
}
