// Stand-in for the SDK's marker type that picks a task constructor.
package taskmarkers;

public final class TaskTag {
}
