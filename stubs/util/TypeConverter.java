// Stand-in for the tag-manager runtime's conversions between script values (script-language rules).
package util;

import android.content.Context;

import tagmanager.ArrayValue;
import tagmanager.BooleanValue;
import tagmanager.Logger;
import tagmanager.NumberValue;
import tagmanager.SpecialValue;
import tagmanager.StringValue;
import tagmanager.Value;

import java.util.regex.Pattern;

public final class TypeConverter {
    private static final Pattern NUMBER = Pattern.compile("[+-]?(Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)");

    public static double toNumberOrNaN(Value<?> value) {
        if (value == SpecialValue.UNDEFINED) {
            return Double.NaN;
        }
        if (value == SpecialValue.NULL) {
            return 0;
        }
        if (value instanceof BooleanValue) {
            return ((BooleanValue) value).value ? 1 : 0;
        }
        if (value instanceof NumberValue) {
            return ((NumberValue) value).value;
        }
        if (value instanceof StringValue) {
            String text = ((StringValue) value).value.trim();
            if (text.isEmpty()) {
                return 0;
            }
            // Only decimal text and Infinity count as numbers in this stub, so "0x1F" gives NaN
            // here, unlike script-language conversion, which reads it as 31.
            return NUMBER.matcher(text).matches() ? Double.parseDouble(text) : Double.NaN;
        }
        if (value instanceof ArrayValue) {
            return toNumberOrNaN(new StringValue(toStringValue(value)));
        }
        throw new IllegalArgumentException("Not convertible to a number: " + value);
    }

    // The number made whole: NaN gives 0 and fractions are cut toward zero.
    public static double toNumber(Value<?> value) {
        double d = toNumberOrNaN(value);
        if (Double.isNaN(d)) {
            return 0;
        }
        return d < 0 ? Math.ceil(d) : Math.floor(d);
    }

    public static String toStringValue(Value<?> value) {
        if (value == SpecialValue.UNDEFINED) {
            return "undefined";
        }
        if (value == SpecialValue.NULL) {
            return "null";
        }
        if (value instanceof BooleanValue) {
            return String.valueOf(((BooleanValue) value).value);
        }
        if (value instanceof NumberValue) {
            double d = ((NumberValue) value).value;
            // Fractions and numbers too large for a long take Java's format in this stub, so 1e-7
            // gives "1.0E-7" and 1e21 gives "1.0E21", unlike script-language conversion, which
            // gives "1e-7" and "1e+21".
            return d == (long) d ? Long.toString((long) d) : Double.toString(d);
        }
        if (value instanceof StringValue) {
            return ((StringValue) value).value;
        }
        if (value instanceof ArrayValue) {
            // Holes, undefined and null elements give empty text.
            StringBuilder sb = new StringBuilder();
            for (Value<?> element : ((ArrayValue) value).elements) {
                sb.append(',');
                if (element != null && element != SpecialValue.UNDEFINED && element != SpecialValue.NULL) {
                    sb.append(toStringValue(element));
                }
            }
            return sb.length() == 0 ? "" : sb.substring(1);
        }
        throw new IllegalArgumentException("Not convertible to a string: " + value);
    }

    public static boolean toBoolean(Value<?> value) {
        if (value == SpecialValue.UNDEFINED || value == SpecialValue.NULL) {
            return false;
        }
        if (value instanceof BooleanValue) {
            return ((BooleanValue) value).value;
        }
        if (value instanceof NumberValue) {
            double d = ((NumberValue) value).value;
            return d != 0 && !Double.isNaN(d);
        }
        if (value instanceof StringValue) {
            return !((StringValue) value).value.isEmpty();
        }
        return true;
    }

    // Strict equality: same kind and value; NaN equals nothing; arrays, functions and objects by identity.
    public static boolean isEqual(Value<?> a, Value<?> b) {
        if (a instanceof NumberValue && b instanceof NumberValue) {
            return ((NumberValue) a).value == ((NumberValue) b).value;
        }
        if (a instanceof StringValue && b instanceof StringValue) {
            return ((StringValue) a).value.equals(((StringValue) b).value);
        }
        if (a instanceof BooleanValue && b instanceof BooleanValue) {
            return ((BooleanValue) a).value == ((BooleanValue) b).value;
        }
        return a == b;
    }

    public static void logError(String message, Throwable error, Context context) {
        Logger.error(message, error);
    }
}
