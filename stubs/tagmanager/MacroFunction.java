// Stand-in for the runtime's macro type: it gets its arguments unevaluated and resolves what it needs.
package tagmanager;

import runtime.EvaluationContext;

public interface MacroFunction {
    Value<?> evaluate(EvaluationContext context, Value<?>... args);
}
