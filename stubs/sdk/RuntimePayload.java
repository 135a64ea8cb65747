// Stand-in for the tag container's runtime payload; only passed on to the evaluator.
package sdk;

public final class RuntimePayload {
}
