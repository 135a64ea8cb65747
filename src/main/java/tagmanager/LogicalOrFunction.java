/*
 * Implements a short-circuit or. The first argument is resolved and returned itself if it is
 * truthy; otherwise the second argument is resolved and returned, so the second is evaluated only
 * when needed.
 */
package tagmanager;

import common.Preconditions;
import runtime.EvaluationContext;
import util.TypeConverter;

public final class LogicalOrFunction implements MacroFunction {
    @Override // tagmanager.MacroFunction
    public final Value<?> evaluate(EvaluationContext evaluationContext, Value<?>... valueArr) {
        boolean z = true;
        Preconditions.checkArgument(valueArr != null);
        if (valueArr.length != 2) {
            z = false;
        }
        Preconditions.checkArgument(z);
        Value resolve = EvaluationUtils.resolve(evaluationContext, valueArr[0]);
        return TypeConverter.toBoolean(resolve) ? resolve : EvaluationUtils.resolve(evaluationContext, valueArr[1]);
    }
}
