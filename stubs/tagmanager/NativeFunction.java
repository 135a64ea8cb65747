// Stand-in for the runtime's built-in function type: it gets its arguments already evaluated.
package tagmanager;

import runtime.EvaluationContext;

public abstract class NativeFunction {
    public abstract Value<?> evaluate(EvaluationContext context, Value<?>... args);
}
