// Stand-in for the tag container's runtime resources; only passed on to the evaluator.
package sdk;

public final class RuntimeResources {
}
