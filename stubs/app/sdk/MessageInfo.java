// Stand-in for the SDK's description of a record: its default instance, field info and field objects.
package app.sdk;

public final class MessageInfo {

    public final MessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(MessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
