// Stand-in for the ad SDK's flag registry: each flag holds its default value, which a caller may set.
package app.sdk;

import android.content.Context;

public final class mo {

    public static final Flag H7 = new Flag(Boolean.FALSE);
    public static final Flag c3 = new Flag(Boolean.FALSE);
    public static final Flag y0 = new Flag(Boolean.FALSE);
    public static final Flag s4 = new Flag(Boolean.TRUE);
    public static final Flag t4 = new Flag(Boolean.TRUE);
    public static final Flag u4 = new Flag(Boolean.TRUE);

    public static Context context;

    /** Keeps the application context that the flags are read for. */
    public static void c(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static final class Flag {
        public Object value;

        public Flag(Object value) {
            this.value = value;
        }
    }
}
