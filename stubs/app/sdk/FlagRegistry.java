// Stand-in for the ad SDK's flag registry: each flag holds its default value, which a caller may set.
package app.sdk;

import android.content.Context;

public final class FlagRegistry {

    /** With either switch of InitThreadSwitches, initialization runs on a background executor. */
    public static final Flag INITIALIZE_IN_BACKGROUND = new Flag(Boolean.FALSE);
    /** Picks the request queue's HTTP stack (see RequestQueueHolder). */
    public static final Flag c3 = new Flag(Boolean.FALSE);
    /** Web views pin their text zoom to 100. */
    public static final Flag PIN_TEXT_ZOOM = new Flag(Boolean.FALSE);
    /** The consent string is read from the "mobileads_consent" preferences. */
    public static final Flag READ_CONSENT_STRING = new Flag(Boolean.TRUE);
    /** The IAB consent keys are read from the default preferences. */
    public static final Flag READ_IAB_CONSENT = new Flag(Boolean.TRUE);
    /** The "fc_consent" value is read from the "mobileads_consent" preferences. */
    public static final Flag READ_FC_CONSENT = new Flag(Boolean.TRUE);

    public static Context context;

    /** Keeps the application context that the flags are read for. */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static final class Flag {
        public Object value;

        public Flag(Object value) {
            this.value = value;
        }
    }
}
