// Stand-in for the measurement SDK's setting keys.
package measurement;

public final class Flags {
    public static final String SETTING = "measurement.setting";
}
