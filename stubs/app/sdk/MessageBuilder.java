// Stand-in for the SDK's lite message builder: starts on the shared default record and copies it before the first change.
package app.sdk;

public abstract class MessageBuilder {

    protected MessageBase instance;
    protected boolean needsCopy;

    protected MessageBuilder(MessageBase defaultInstance) {
        this.instance = defaultInstance;
        this.needsCopy = true;
    }

    protected void copyOnWrite() {
        instance = instance.copy();
    }
}
