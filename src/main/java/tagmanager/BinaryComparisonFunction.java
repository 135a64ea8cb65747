/*
 * Base for numeric two-operand predicates. evaluate converts both arguments to doubles and hands
 * them to the subclass's compare. It returns BooleanValue(false) when either conversion throws
 * IllegalArgumentException or yields NaN, so compare never sees NaN.
 */
package tagmanager;

import common.Preconditions;
import runtime.EvaluationContext;
import util.TypeConverter;

public abstract class BinaryComparisonFunction extends NativeFunction {
    public abstract boolean compare(double d, double d2);

    @Override // tagmanager.NativeFunction
    public final Value<?> evaluate(EvaluationContext evaluationContext, Value<?>... valueArr) {
        Preconditions.checkArgument(valueArr.length == 2);
        double doubleValue;
        double doubleValue2;
        try {
            doubleValue = TypeConverter.toNumberOrNaN(valueArr[0]);
            doubleValue2 = TypeConverter.toNumberOrNaN(valueArr[1]);
        } catch (IllegalArgumentException unused) {
            return new BooleanValue(Boolean.FALSE);
        }
        if (!Double.isNaN(doubleValue) && !Double.isNaN(doubleValue2)) {
            return new BooleanValue(compare(doubleValue, doubleValue2));
        }
        return new BooleanValue(Boolean.FALSE);
    }
}
