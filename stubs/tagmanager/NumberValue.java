// Stand-in for the runtime's number value.
package tagmanager;

public final class NumberValue implements Value<Double> {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }
}
