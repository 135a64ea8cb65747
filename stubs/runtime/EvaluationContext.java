// Stand-in for the tag-manager runtime's evaluation scope; the built-in functions only pass it on.
package runtime;

public final class EvaluationContext {
}
