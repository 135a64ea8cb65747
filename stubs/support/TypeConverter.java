// Stand-in for the tag manager's support helper that logs errors.
package support;

import android.content.Context;

public final class TypeConverter {

    public static void logError(String message, Throwable error, Context context) {
        util.TypeConverter.logError(message, error, context);
    }
}
