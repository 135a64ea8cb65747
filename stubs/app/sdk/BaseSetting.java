// Stand-in for the SDK's setting base: its text, value, flag and type.
package app.sdk;

public class BaseSetting {

    public final String text;
    public final Object value;
    public final boolean flag;
    public final int type;

    public BaseSetting(String text, Object value, boolean flag, int type) {
        this.text = text;
        this.value = value;
        this.flag = flag;
        this.type = type;
    }
}
