// Stand-in for the runtime's boolean value.
package tagmanager;

public final class BooleanValue implements Value<Boolean> {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }
}
