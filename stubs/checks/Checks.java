// Stand-in for the SDK's argument checks.
package checks;

import android.text.TextUtils;

public final class Checks {
    public static String verify(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
