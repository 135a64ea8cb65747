// Stand-in for the SDK's marker type that selects an overloaded constructor.
package markers;

public final class ArgumentMarker {
}
