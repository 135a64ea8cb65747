/*
 * Provides three native operations, selected by the constructor's mode. Mode 0 searches an array
 * forward for a value, 1 returns its single argument unchanged, and any other mode searches a
 * string forward for a substring. Both searches first check argument count and first-argument
 * type, and return the found index as a NumberValue, or -1.
 */
package tagmanager;

import common.Preconditions;
import runtime.EvaluationContext;
import util.TypeConverter;

import java.util.ArrayList;

public final class IndexOfFunction extends NativeFunction {
    public final int mode;

    public IndexOfFunction(int i) {
        this.mode = i;
    }

    @Override // tagmanager.NativeFunction
    public final Value evaluate(EvaluationContext evaluationContext, Value... valueArr) {
        boolean z;
        int i = this.mode;
        boolean z2 = true;
        boolean z3 = false;
        switch (i) {
            case 0:
                int length = valueArr.length;
                if (length <= 0 || length > 3) {
                    z = false;
                } else {
                    z = true;
                }
                Preconditions.checkArgument(z);
                if (valueArr[0] instanceof ArrayValue) {
                    z3 = true;
                }
                Preconditions.checkArgument(z3);
                ArrayValue arrayValue = (ArrayValue) valueArr[0];
                Value searchValue = length < 2 ? SpecialValue.UNDEFINED : valueArr[1];
                Value value = length < 3 ? SpecialValue.UNDEFINED : valueArr[2];
                ArrayList<Value> arrayList = arrayValue.elements;
                int size = arrayList.size();
                int i4 = 0;
                // The start index defaults to 0. A negative start counts back from the end and is
                // floored at 0, so with 5 elements -2 starts at 3 and -9 starts at 0. A start at
                // or past the end skips the loop body and yields -1.
                if (value != SpecialValue.UNDEFINED) {
                    i4 = (int) TypeConverter.toNumber(value);
                    if (i4 < 0) {
                        i4 = Math.max(size - Math.abs(i4), 0);
                    }
                }
                while (true) {
                    if (i4 < size) {
                        // Slots for which hasElement is false are skipped, so they never match,
                        // even a search for UNDEFINED.
                        if (arrayValue.hasElement(i4) && TypeConverter.isEqual(searchValue, arrayList.get(i4))) {
                            break;
                        }
                        i4++;
                    } else {
                        i4 = -1;
                        break;
                    }
                }
                return new NumberValue((double) i4);
            case 1:
                if (valueArr.length != 1) {
                    z2 = false;
                }
                Preconditions.checkArgument(z2);
                // The single argument is passed back without resolution or conversion.
                return valueArr[0];
            default:
                int length2 = valueArr.length;
                if (length2 == 2) {
                    z = true;
                } else {
                    z = length2 == 3;
                }
                Preconditions.checkArgument(z);
                if (valueArr[0] instanceof StringValue) {
                    z3 = true;
                }
                Preconditions.checkArgument(z3);
                String str = ((StringValue) valueArr[0]).value;
                String stringValue = TypeConverter.toStringValue(valueArr[1]);
                // The start defaults to 0 and is clamped into 0..length. A NaN start passes
                // through max and min and casts to int 0. For example, "banana" with "an" and
                // start 2 gives 3.
                double max = Math.min(Math.max(length2 < 3 ? 0.0d : TypeConverter.toNumber(valueArr[2]), 0.0d), (double) str.length());
                return new NumberValue((double) str.indexOf(stringValue, (int) max));
        }
    }
}
