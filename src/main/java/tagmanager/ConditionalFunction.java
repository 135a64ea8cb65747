/*
 * Implements a ternary. The first argument is resolved and converted to a boolean, and then only
 * the chosen branch is resolved, so the other branch is never evaluated.
 */
package tagmanager;

import common.Preconditions;
import runtime.EvaluationContext;
import util.TypeConverter;

public final class ConditionalFunction implements MacroFunction {
    @Override // tagmanager.MacroFunction
    public final Value<?> evaluate(EvaluationContext evaluationContext, Value<?>... valueArr) {
        boolean z = true;
        Preconditions.checkArgument(valueArr != null);
        if (valueArr.length != 3) {
            z = false;
        }
        Preconditions.checkArgument(z);
        Value resolve = EvaluationUtils.resolve(evaluationContext, TypeConverter.toBoolean(EvaluationUtils.resolve(evaluationContext, valueArr[0])) ? valueArr[1] : valueArr[2]);
        // Special values other than UNDEFINED and NULL are rejected with IllegalArgumentException.
        // A branch that resolves to either of those two is returned as is.
        if (resolve instanceof SpecialValue && resolve != SpecialValue.UNDEFINED && resolve != SpecialValue.NULL) {
            throw new IllegalArgumentException("Illegal InternalType passed to Ternary.");
        }
        return resolve;
    }
}
