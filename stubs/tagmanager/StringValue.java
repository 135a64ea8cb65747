// Stand-in for the runtime's string value.
package tagmanager;

public final class StringValue implements Value<String> {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
