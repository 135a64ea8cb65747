// Stand-in for the media SDK's set of available player commands, named by PlayerListener.
package app.sdk;

public class CommandSet {
}
