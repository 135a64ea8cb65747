// Stand-in for the ad SDK's signal source holding a value.
package app.sdk;

public final class ValueSignalSource {

    public final String value;

    public ValueSignalSource(String value) {
        this.value = value;
    }
}
