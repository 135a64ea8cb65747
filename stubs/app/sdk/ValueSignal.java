// Stand-in for the ad SDK's signal carrying a value and a code.
package app.sdk;

public final class ValueSignal {

    public final String value;
    public final int code;

    public ValueSignal(String value, int code) {
        this.value = value;
        this.code = code;
    }
}
