/*
 * Tests the tagmanager native functions by calling evaluate directly with a shared
 * EvaluationContext and hand-built Value arguments. IndexOfFunction, EncodingFunction and
 * JoinLastIndexOfFunction take an integer that selects the operation exercised, as the local names
 * and assertions show: array and string index search, join, typeof, regex match and format
 * encoding. ConditionalFunction and LogicalOrFunction receive counting lazy arguments, which shows
 * which arguments they resolve. LessThanFunction is used to test the conversion of each value type
 * to a number.
 */
package tagmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.PatternSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runtime.EvaluationContext;

@RunWith(RobolectricTestRunner.class)
public class BuiltInFunctionsTest {
    /**
     * JUnit builds a fresh instance for each test, so every test gets its own context and its own
     * resolved count.
     */
    private final EvaluationContext ctx = new EvaluationContext();
    private static final Value<?> U = SpecialValue.UNDEFINED, NUL = SpecialValue.NULL;
    /**
     * Incremented by the counted arguments; ternaryOrAndLessThan resets it by hand between its two
     * checks.
     */
    private int resolved;

    private static StringValue s(String v) { return new StringValue(v); }
    private static NumberValue n(double v) { return new NumberValue(v); }
    private static ArrayValue arr(Value<?>... v) { return new ArrayValue(new ArrayList<Value>(Arrays.asList(v))); }

    private Value<?> ev(NativeFunction f, Value<?>... args) { return f.evaluate(ctx, args); }
    /**
     * The cast fails the test with a ClassCastException if the function returns a different Value
     * type.
     */
    private double num(NativeFunction f, Value<?>... args) { return ((NumberValue) f.evaluate(ctx, args)).value; }
    private String str(NativeFunction f, Value<?>... args) { return ((StringValue) f.evaluate(ctx, args)).value; }
    private boolean less(Value<?> a, Value<?> b) { return ((BooleanValue) new LessThanFunction().evaluate(ctx, a, b)).value; }

    // An unevaluated argument that counts how often it is resolved.
    private EvaluationUtils.Expression counted(Value<?> v) {
        // The lambda raises resolved each time the function resolves the argument, so an argument
        // never evaluated leaves the count unchanged.
        return c -> { resolved++; return v; };
    }

    @Test
    public void searchJoinAndIdentity() {
        ArrayValue a = arr(s("x"), n(1), s("x"));
        // In [x, 1, x], the first "x" is at 0, and the test expects EncodingFunction(0) to find
        // the last one at 2.
        assertEquals(0, num(new IndexOfFunction(0), a, s("x")), 0);
        assertEquals(2, num(new EncodingFunction(0), a, s("x")), 0);
        // A string search for "abc" in "abcabc" that starts at 1 skips the match at 0 and finds
        // the one at 3.
        assertEquals(3, num(new IndexOfFunction(2), s("abcabc"), s("abc"), n(1)), 0);
        assertEquals(1, num(new JoinLastIndexOfFunction(1), s("abcabc"), s("b"), n(3)), 0);
        assertEquals("x;1;x", str(new JoinLastIndexOfFunction(0), a, s(";")));
        // With a single argument, IndexOfFunction(1) must return that same instance, not a copy.
        assertSame(a, ev(new IndexOfFunction(1), a));
    }

    @Test
    public void arrayStartRules() {
        ArrayValue a = arr(n(0), n(1), n(2), n(3), n(0));
        NativeFunction indexOf = new IndexOfFunction(0);
        NativeFunction lastIndexOf = new EncodingFunction(0);
        // A negative start counts back from the length: 5 - 2 = 3, and the first 0 from index 3 is
        // at 4.
        assertEquals(4, num(indexOf, a, n(0), n(-2)), 0);
        // 5 - 9 = -4 is clamped to 0, so the 0 at index 0 is found.
        assertEquals(0, num(indexOf, a, n(0), n(-9)), 0);
        // A start of 1.9 is truncated to 1, which skips the 0 at index 0.
        assertEquals(4, num(indexOf, a, n(0), n(1.9)), 0);
        // A start that does not convert to a number is treated as 0.
        assertEquals(0, num(indexOf, a, n(0), s("junk")), 0);
        // For the backward search, 5 - 2 = 3 is where the search begins, and going back from 3 the
        // only 0 is at index 0.
        assertEquals(0, num(lastIndexOf, a, n(0), n(-2)), 0);
        // A start of 5 - 9 = -4 lies before the array, so nothing is found.
        assertEquals(-1, num(lastIndexOf, a, n(0), n(-9)), 0);
        // A start past the end is clamped to the last index, 4.
        assertEquals(4, num(lastIndexOf, a, n(0), n(99)), 0);
        // -2.5 is truncated toward zero to -2, giving 3, where the 3 sits; flooring to -3 would
        // begin at 2 and miss it.
        assertEquals(3, num(lastIndexOf, a, n(3), n(-2.5)), 0);
    }

    @Test
    public void strictEqualityAndHoles() {
        ArrayValue inner = arr();
        // Index 3 holds a Java null hole, which the search must not treat as U.
        ArrayValue a = arr(s("1"), new BooleanValue(true), n(Double.NaN), null, U, n(1), arr(), inner);
        NativeFunction indexOf = new IndexOfFunction(0);
        // Comparison is strict: neither the string "1" nor true matches the number 1, only the
        // number 1 at index 5 does.
        assertEquals(5, num(indexOf, a, n(1)), 0);
        // NaN never equals itself, so it is not found even though it is in the array.
        assertEquals(-1, num(indexOf, a, n(Double.NaN)), 0);
        // With no search value the search looks for U: it skips the null hole at 3 and finds U at
        // 4.
        assertEquals(4, num(indexOf, a), 0);
        // Searching back from 3 covers indexes 3 down to 0; U at 4 is never reached, and the hole
        // at 3 does not match.
        assertEquals(-1, num(new EncodingFunction(0), a, U, n(3)), 0);
        // Arrays match by identity: the empty array at 6 equals inner in content but is not found;
        // inner itself is found at 7.
        assertEquals(7, num(indexOf, a, inner), 0);
    }

    @Test
    public void stringSearchRules() {
        NativeFunction indexOf = new IndexOfFunction(2);
        NativeFunction lastIndexOf = new JoinLastIndexOfFunction(1);
        Value<?> t = s("abcabc");
        // A negative string start is clamped to 0.
        assertEquals(1, num(indexOf, t, s("b"), n(-4)), 0);
        assertEquals(-1, num(indexOf, t, s("b"), n(10)), 0);
        // An empty needle at a start past the end is found at the clamped start, the length 6.
        assertEquals(6, num(indexOf, t, s(""), n(10)), 0);
        // The start string is trimmed and converted to 2.9, then truncated to 2, so the "b" at 1
        // is skipped.
        assertEquals(4, num(indexOf, t, s("b"), s(" 2.9 ")), 0);
        assertEquals(4, num(lastIndexOf, t, s("b")), 0);
        // A start that converts to NaN searches from the end.
        assertEquals(4, num(lastIndexOf, t, s("b"), s("x")), 0);
        // A negative start becomes 0, and no "b" begins at 0.
        assertEquals(-1, num(lastIndexOf, t, s("b"), n(-5)), 0);
        // NUL converts to 0, and an "a" begins at 0.
        assertEquals(0, num(lastIndexOf, t, s("a"), NUL), 0);
    }

    @Test
    public void joinTextRules() {
        NativeFunction join = new JoinLastIndexOfFunction(0);
        // With no separator a comma is used; null and U become empty, -0 prints as 0, 1e7 prints
        // without an exponent, integral numbers print without ".0", and NaN and Infinity print by
        // name.
        assertEquals("1,,2.5,,0,10000000,-3.25,NaN,Infinity",
                str(join, arr(n(1), NUL, n(2.5), U, n(-0.0), n(1e7), n(-3.25), n(Double.NaN), n(1.0 / 0))));
        // A NUL separator is turned into the text "null".
        assertEquals("1null2", str(join, arr(n(1), n(2)), NUL));
        // Nested arrays are joined with commas whatever the outer separator is, and the inner U
        // and NUL become empty, giving ",".
        assertEquals("1,2|x|true|,", str(join, arr(arr(n(1), n(2)), s("x"), new BooleanValue(true), arr(U, NUL)), s("|")));
        assertEquals("", str(join, arr()));
    }

    @Test
    public void typeofAndRegexMatch() {
        // EncodingFunction(1) is checked as typeof: NUL and arrays give "object", and a
        // FunctionValue gives "function".
        NativeFunction typeOf = new EncodingFunction(1);
        String[] expected = {"undefined", "object", "boolean", "number", "string", "object", "function"};
        Value<?>[] values = {U, NUL, new BooleanValue(false), n(1), s(""), arr(), new FunctionValue(typeOf)};
        for (int i = 0; i < values.length; i++) {
            assertEquals(expected[i], str(typeOf, values[i]));
        }
        // Wrapped objects and internal values such as BREAK have no typeof and are refused.
        assertThrows(IllegalArgumentException.class, () -> ev(typeOf, new ObjectWrapperValue(new Object())));
        assertThrows(IllegalArgumentException.class, () -> ev(typeOf, SpecialValue.BREAK));

        NativeFunction match = new EncodingFunction(2);
        // Only the first match is returned, as a one-element array holding the whole match "12";
        // the capture groups are not included.
        ArrayValue m = (ArrayValue) ev(match, s("ab12cd345"), s("(\\d)(\\d)+"));
        assertEquals(1, m.elements.size());
        assertEquals("12", ((StringValue) m.elements.get(0)).value);
        // With no pattern, the empty match at the start gives [""].
        assertEquals("", ((StringValue) ((ArrayValue) ev(match, s("abc"))).elements.get(0)).value);
        // When nothing matches, the NUL instance itself is returned.
        assertSame(NUL, ev(match, s("abc"), s("\\d")));
        assertThrows(PatternSyntaxException.class, () -> ev(match, s("abc"), s("(")));
    }

    @Test
    public void encodeFormats() {
        NativeFunction enc = new EncodingFunction(3);
        // With no formats given, the input is read as text and written as lowercase base16: "hi"
        // becomes "6869".
        assertEquals("6869", str(enc, s("hi")));
        assertEquals("aGk=", str(enc, s("6869"), s("base16"), s("base64")));
        // A true fourth argument drops the base64 "=" padding.
        assertEquals("aGk", str(enc, s("hi"), s("text"), s("base64"), new BooleanValue(true)));
        // Standard base64 input with "+" and "/" decodes, and the hex output is lowercase.
        assertEquals("fbff", str(enc, s("+/8="), s("base64"), s("base16")));
        // Uppercase hex is accepted, and base64url output uses "-" and "_" and keeps the padding.
        assertEquals("-_8=", str(enc, s("FBFF"), s("base16"), s("base64url")));
        // The test expects EncodingFunction(7) to accept unpadded base64url input as well.
        assertEquals("fbff", str(new EncodingFunction(7), s("-_8"), s("base64url"), s("base16"), s("yes")));
    }

    @Test
    public void encodeErrors() {
        NativeFunction enc = new EncodingFunction(3);
        // The cases are odd-length hex, a non-hex digit and base64 with invalid characters; the
        // error message names only the input format.
        String[][] invalid = {{"abc", "base16"}, {"0g", "base16"}, {"a!!!", "base64"}};
        for (String[] in : invalid) {
            RuntimeException e = assertThrows(RuntimeException.class, () -> ev(enc, s(in[0]), s(in[1]), s("base16")));
            assertEquals("Encode: invalid input:" + in[1], e.getMessage());
        }
        // An unknown input format throws UnsupportedOperationException, while text as an output
        // format gives a plain RuntimeException.
        assertThrows(UnsupportedOperationException.class, () -> ev(enc, s("x"), s("rot13")));
        RuntimeException out = assertThrows(RuntimeException.class, () -> ev(enc, s("x"), s("text"), s("text")));
        assertEquals("Encode: unknown output format: text", out.getMessage());
    }

    @Test
    public void ternaryOrAndLessThan() {
        // "" is falsy, so only the condition and the "no" branch are resolved: 2.
        Value<?> r = new ConditionalFunction().evaluate(ctx, counted(s("")), counted(s("yes")), counted(s("no")));
        assertEquals("no", ((StringValue) r).value);
        assertEquals(2, resolved);
        resolved = 0;
        // 2 is truthy and is returned without resolving "b": 1.
        Value<?> or = new LogicalOrFunction().evaluate(ctx, counted(n(2)), counted(s("b")));
        assertEquals(2, ((NumberValue) or).value, 0);
        assertEquals(1, resolved);
        assertTrue(less(n(1), n(2)));
        // Any comparison with NaN is false.
        assertFalse(less(n(Double.NaN), n(2)));
    }

    @Test
    public void ternaryRefusesInternalValues() {
        ConditionalFunction ternary = new ConditionalFunction();
        // The branch not taken is never inspected, so BREAK there is allowed, and U is returned as
        // the same instance.
        assertSame(U, ternary.evaluate(ctx, new BooleanValue(true), U, SpecialValue.BREAK));
        assertSame(NUL, ternary.evaluate(ctx, n(0), SpecialValue.CONTINUE, NUL));
        // A taken branch that resolves to BREAK is refused.
        assertThrows(IllegalArgumentException.class, () -> ternary.evaluate(ctx, n(1), counted(SpecialValue.BREAK), U));
    }

    @Test
    public void truthinessRules() {
        LogicalOrFunction or = new LogicalOrFunction();
        // Each falsy value makes or return the fallback, including -0, NaN and the empty string.
        Value<?>[] falsy = {U, NUL, new BooleanValue(false), n(0), n(-0.0), n(Double.NaN), s("")};
        for (Value<?> v : falsy) {
            assertEquals("fallback", ((StringValue) or.evaluate(ctx, v, s("fallback"))).value);
        }
        // Non-empty strings such as "0" and "false", an empty array and a wrapper around null are
        // all truthy and are returned as the same instance.
        Value<?>[] truthy = {s("0"), s("false"), arr(), n(-1), new BooleanValue(true), new ObjectWrapperValue(null)};
        for (Value<?> v : truthy) {
            assertSame(v, or.evaluate(ctx, v, s("fallback")));
        }
    }

    @Test
    public void numberConversionRules() {
        // Strings are trimmed and compared as numbers: 2 < 10, whereas a text comparison of "10"
        // and "9" would go the other way.
        assertTrue(less(s(" 2 "), s("10")));
        assertFalse(less(s("10"), s("9")));
        // The empty string and NUL convert to 0, and true converts to 1.
        assertTrue(less(s(""), n(1)));
        assertTrue(less(NUL, n(1)));
        assertTrue(less(new BooleanValue(true), n(2)));
        assertTrue(less(s("1e2"), n(101)));
        assertTrue(less(s("-.5"), n(0)));
        assertTrue(less(n(1), s("Infinity")));
        // A one-element array converts to its element, and an empty array converts to 0.
        assertTrue(less(arr(n(5)), n(6)));
        assertTrue(less(arr(), n(1)));
        // Each of these converts to NaN, so both comparison directions are false; "1d" and "0x1"
        // are rejected even though Java's own parsers take forms like them.
        for (Value<?> nan : new Value<?>[] {U, s("1d"), s("0x1"), s("1 2"), s("abc"), arr(n(1), n(2))}) {
            assertFalse(less(nan, n(100)));
            assertFalse(less(n(-100), nan));
        }
        assertFalse(less(new FunctionValue(new LessThanFunction()), n(1)));
        // A wrapped object is not converted through its contents: 0 < wrapped "1" is false.
        assertFalse(less(n(0), new ObjectWrapperValue("1")));
    }

    @Test
    public void wrongArgumentCountIsRefused() {
        // Each call passes too few or too many arguments for its function.
        Runnable[] calls = {
            () -> ev(new IndexOfFunction(0)),
            () -> ev(new IndexOfFunction(1), n(1), n(2)),
            () -> ev(new EncodingFunction(0), arr(), n(1), n(2), n(3)),
            () -> ev(new EncodingFunction(1)),
            () -> ev(new EncodingFunction(2), s("a"), s("b"), s("c")),
            () -> ev(new EncodingFunction(3)),
            () -> ev(new JoinLastIndexOfFunction(0), arr(), s(","), s(",")),
            () -> ev(new JoinLastIndexOfFunction(1), s("a")),
            () -> ev(new LessThanFunction(), n(1)),
            () -> new ConditionalFunction().evaluate(ctx, n(1), n(2)),
            () -> new LogicalOrFunction().evaluate(ctx, n(1), n(2), n(3)),
        };
        for (Runnable call : calls) {
            assertThrows(IllegalArgumentException.class, call::run);
        }
    }
}
