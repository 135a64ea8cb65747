/*
 * Hosts four native operations, chosen by the mode fixed at construction. Mode 0 finds the last
 * index of a value in an array, 1 reports a typeof-style type name, 2 returns the first regex
 * match in a string, and any other mode re-encodes a string between text, hex and Base64 forms.
 * Each branch checks its own argument count and types through Preconditions before doing any work.
 */
package tagmanager;

import android.util.Base64;

import common.Preconditions;
import runtime.EvaluationContext;
import util.HexUtils;
import util.TypeConverter;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EncodingFunction extends NativeFunction {
    public final int mode;

    public EncodingFunction(int i) {
        this.mode = i;
    }

    @Override // tagmanager.NativeFunction
    public final Value evaluate(EvaluationContext evaluationContext, Value... valueArr) {
        boolean z;
        String str;
        int i = this.mode;
        boolean z2 = true;
        switch (i) {
            case 0:
                int length = valueArr.length;
                boolean z3 = false;
                if (length > 0 && length <= 3) {
                    z3 = true;
                }
                Preconditions.checkArgument(z3);
                Preconditions.checkArgument(valueArr[0] instanceof ArrayValue);
                ArrayValue arrayValue = (ArrayValue) valueArr[0];
                // A missing search argument makes the method search for UNDEFINED.
                Value searchValue = length < 2 ? SpecialValue.UNDEFINED : valueArr[1];
                ArrayList<Value> elements = arrayValue.elements;
                int i2 = -1;
                int size = elements.size() - 1;
                // The start index defaults to the last element. A negative start counts back from
                // the end, and a large one is clamped. With 5 elements, -2 starts at 3 and 10
                // starts at 4, while -7 gives -2, so the loop ends at once and the result is -1.
                if (length == 3) {
                    size = (int) TypeConverter.toNumber(valueArr[2]);
                    if (size < 0) {
                        size = elements.size() - Math.abs(size);
                    } else {
                        size = Math.min(size, elements.size() - 1);
                    }
                }
                int i3 = size;
                while (true) {
                    if (i3 < 0) {
                        break;
                    } else if (arrayValue.hasElement(i3) && TypeConverter.isEqual(searchValue, elements.get(i3))) {
                        i2 = i3;
                        break;
                    } else {
                        i3--;
                    }
                }
                return new NumberValue((double) i2);
            case 1:
                if (valueArr.length != 1) {
                    z2 = false;
                }
                Preconditions.checkArgument(z2);
                // Wrapped host objects and internal types are refused outright rather than
                // reported as "object".
                Preconditions.checkArgument(!(valueArr[0] instanceof ObjectWrapperValue));
                Preconditions.checkArgument(!EvaluationUtils.isInternalType(valueArr[0]));
                Value value = valueArr[0];
                // The tests run in order, and any value that passed the checks above and is not
                // undefined, boolean, number, string or function falls through to "object".
                if (value == SpecialValue.UNDEFINED) {
                    str = "undefined";
                } else if (value instanceof BooleanValue) {
                    str = "boolean";
                } else if (value instanceof NumberValue) {
                    str = "number";
                } else if (value instanceof StringValue) {
                    str = "string";
                } else {
                    str = value instanceof FunctionValue ? "function" : "object";
                }
                return new StringValue(str);
            case 2:
                int length2 = valueArr.length;
                if (length2 == 1) {
                    z = true;
                } else {
                    z = length2 == 2;
                }
                Preconditions.checkArgument(z);
                Preconditions.checkArgument(valueArr[0] instanceof StringValue);
                String str2 = ((StringValue) valueArr[0]).value;
                // With no pattern argument the pattern is the empty string, which matches at
                // position 0, so the result is an array holding one empty string. Pattern syntax
                // errors from Pattern.compile are not caught here.
                String stringValue = length2 < 2 ? "" : TypeConverter.toStringValue(valueArr[1]);
                Matcher matcher = Pattern.compile(stringValue).matcher(str2);
                if (matcher.find()) {
                    ArrayList arrayList = new ArrayList();
                    // Only the whole first match is returned; capture groups and later matches are
                    // left out.
                    arrayList.add(new StringValue(matcher.group()));
                    return new ArrayValue(arrayList);
                }
                return SpecialValue.NULL;
            default:
                int length3 = valueArr.length;
                Preconditions.checkArgument(length3 > 0);
                String stringValue2 = TypeConverter.toStringValue(valueArr[0]);
                // The arguments are the value, the input format (default text), the output format
                // (default base16) and an optional flag. The format names are compared
                // case-sensitively.
                String str3 = length3 > 1 ? TypeConverter.toStringValue(valueArr[1]) : "text";
                String str4 = length3 > 2 ? TypeConverter.toStringValue(valueArr[2]) : "base16";
                // NO_WRAP keeps the output on one line. A truthy fourth argument also drops
                // padding, so "hi" encodes to "aGk" instead of "aGk=". The same flags are passed
                // to decode, and the url variants add URL_SAFE on top.
                int flags = length3 > 3 && TypeConverter.toBoolean(valueArr[3]) ? Base64.NO_WRAP | Base64.NO_PADDING : Base64.NO_WRAP;
                byte[] bytes;
                try {
                    if ("text".equals(str3)) {
                        // Text input is turned into bytes with the platform default charset.
                        bytes = stringValue2.getBytes();
                    } else if ("base16".equals(str3)) {
                        bytes = HexUtils.decodeHex(stringValue2);
                    } else if ("base64".equals(str3)) {
                        bytes = Base64.decode(stringValue2, flags);
                    } else if ("base64url".equals(str3)) {
                        bytes = Base64.decode(stringValue2, flags | Base64.URL_SAFE);
                    } else {
                        String valueOf = String.valueOf(str3);
                        // This is thrown inside the try but is not an IllegalArgumentException, so
                        // it leaves the method unchanged instead of being rewritten by the catch
                        // below.
                        throw new UnsupportedOperationException(valueOf.length() != 0 ? "Encode: unknown input format: ".concat(valueOf) : new String("Encode: unknown input format: "));
                    }
                } catch (IllegalArgumentException unused) {
                    String valueOf3 = String.valueOf(str3);
                    throw new RuntimeException(valueOf3.length() != 0 ? "Encode: invalid input:".concat(valueOf3) : new String("Encode: invalid input:"));
                }
                // There is no text output format, so decoded bytes can only leave as hex or
                // Base64.
                if ("base16".equals(str4)) {
                    str = HexUtils.encodeHex(bytes);
                } else if ("base64".equals(str4)) {
                    str = Base64.encodeToString(bytes, flags);
                } else if ("base64url".equals(str4)) {
                    str = Base64.encodeToString(bytes, flags | Base64.URL_SAFE);
                } else {
                    String valueOf2 = String.valueOf(str4);
                    throw new RuntimeException(valueOf2.length() != 0 ? "Encode: unknown output format: ".concat(valueOf2) : new String("Encode: unknown output format: "));
                }
                return new StringValue(str);
        }
    }
}
