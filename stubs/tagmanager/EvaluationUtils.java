// Stand-in for the runtime's argument helpers.
package tagmanager;

import runtime.EvaluationContext;

public final class EvaluationUtils {

    // An argument not yet evaluated: an internal value that stands for the value it evaluates to.
    public interface Expression extends Value<Value<?>> {
        Value<?> evaluate(EvaluationContext context);
    }

    public static Value<?> resolve(EvaluationContext context, Value<?> value) {
        return value instanceof Expression ? ((Expression) value).evaluate(context) : value;
    }

    public static boolean isInternalType(Value<?> value) {
        return value instanceof Expression
                || value instanceof SpecialValue && value != SpecialValue.UNDEFINED && value != SpecialValue.NULL;
    }
}
