/*
 * Setting holding a text value, with fixed null, false and 1 arguments.
 */
package app.sdk;

public final class TextSetting extends BaseSetting {
    public TextSetting(String text) {
        super(text, null, false, 1);
    }
}
