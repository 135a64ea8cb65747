// Stand-in for the runtime's special values: undefined, null and the internal control-flow values.
package tagmanager;

public enum SpecialValue implements Value<Void> {
    UNDEFINED, NULL, BREAK, CONTINUE
}
