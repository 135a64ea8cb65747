// Stand-in for Kotlin's null checks (kotlin.jvm.internal.Intrinsics).
package g4;

public final class a_2 {

    /** Throws NullPointerException when the value is null. */
    public static void e(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Throws NullPointerException naming the expression that gave null. */
    public static void f(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Throws NullPointerException naming the parameter that was null. */
    public static void g(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameter);
        }
    }

    /** Throws the error for a lateinit property read before it was set. */
    public static void i(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static final class UninitializedPropertyAccessException extends RuntimeException {
        public UninitializedPropertyAccessException(String message) {
            super(message);
        }
    }
}
