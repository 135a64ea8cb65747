// Stand-in for the SDK's marker type that picks a builder constructor.
package protomarkers;

public final class BuilderTag {
}
