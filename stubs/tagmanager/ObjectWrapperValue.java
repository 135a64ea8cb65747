// Stand-in for the runtime's wrapper around a host (Java) object.
package tagmanager;

public final class ObjectWrapperValue implements Value<Object> {
    public final Object object;

    public ObjectWrapperValue(Object object) {
        this.object = object;
    }
}
