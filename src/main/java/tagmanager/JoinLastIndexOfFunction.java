/*
 * Supplies two native operations by mode. Mode 0 joins an array's elements into one string, and
 * any other mode finds the last occurrence of a substring in a string. Both check argument count
 * and first-argument type via Preconditions before working.
 */
package tagmanager;

import android.text.TextUtils;

import common.Preconditions;
import runtime.EvaluationContext;
import util.TypeConverter;

import java.util.ArrayList;

public final class JoinLastIndexOfFunction extends NativeFunction {
    public final int mode;

    public JoinLastIndexOfFunction(int i) {
        this.mode = i;
    }

    @Override // tagmanager.NativeFunction
    public final Value evaluate(EvaluationContext evaluationContext, Value... valueArr) {
        boolean z;
        int i = this.mode;
        switch (i) {
            case 0:
                int length = valueArr.length;
                z = length == 1 || length == 2;
                Preconditions.checkArgument(z);
                Preconditions.checkArgument(valueArr[0] instanceof ArrayValue);
                ArrayList<Value> arrayList = ((ArrayValue) valueArr[0]).elements;
                Value separator = length < 2 ? SpecialValue.UNDEFINED : valueArr[1];
                // The separator is a comma only when it is absent or UNDEFINED. Any other value,
                // NULL included, is converted with TypeConverter.toStringValue.
                String str = separator == SpecialValue.UNDEFINED ? "," : TypeConverter.toStringValue(separator);
                ArrayList arrayList2 = new ArrayList();
                for (Value value : arrayList) {
                    // NULL and UNDEFINED elements become empty strings, so ["a", NULL, "b"] joins
                    // to "a,,b".
                    arrayList2.add(value == SpecialValue.NULL || value == SpecialValue.UNDEFINED ? "" : TypeConverter.toStringValue(value));
                }
                return new StringValue(TextUtils.join(str, arrayList2));
            default:
                int length2 = valueArr.length;
                z = length2 == 2 || length2 == 3;
                Preconditions.checkArgument(z);
                Preconditions.checkArgument(valueArr[0] instanceof StringValue);
                String str2 = ((StringValue) valueArr[0]).value;
                String stringValue = TypeConverter.toStringValue(valueArr[1]);
                // A missing or NaN start becomes positive infinity, which the clamp below turns
                // into the string length, so the search covers the whole string. For example,
                // "abcabc" with "c" and start 4 gives 2.
                double doubleValue = length2 == 3 && !Double.isNaN(TypeConverter.toNumberOrNaN(valueArr[2]))
                        ? TypeConverter.toNumber(valueArr[2]) : Double.POSITIVE_INFINITY;
                return new NumberValue((double) str2.lastIndexOf(stringValue, (int) Math.min(Math.max(doubleValue, 0.0d), (double) str2.length())));
        }
    }
}
