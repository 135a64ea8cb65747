// Stand-in for the SDK's lite message base: records answer dispatch(method, arg); the base builds and parses through it.
package app.sdk;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageBase implements Cloneable {

    // dispatch methods, as the records answer them.
    static final int NEW_MUTABLE_INSTANCE = 4;
    static final int NEW_BUILDER = 5;

    static final Map<Class<?>, MessageBase> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dispatch(int method, Object arg);

    public static void registerDefaultInstance(Class<?> type, MessageBase instance) {
        defaultInstances.put(type, instance);
    }

    public final MessageBuilder createBuilder() {
        return (MessageBuilder) dispatch(NEW_BUILDER, null);
    }

    // A field-by-field copy; records replace their lists rather than change them, so nothing is shared by change.
    final MessageBase copy() {
        try {
            return (MessageBase) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // Makes a new record through the default instance, then fills its int fields, in declared order, from the input.
    public static MessageBase parseMessage(MessageBase defaultInstance, ByteInput input, ExtensionSet extensions) {
        MessageBase message = (MessageBase) defaultInstance.dispatch(NEW_MUTABLE_INSTANCE, null);
        try {
            for (Field field : message.getClass().getDeclaredFields()) {
                // Unlike protobuf-lite parsing of tagged wire-format fields, this reads bare
                // four-byte ints and ignores the extension set.
                if (Modifier.isStatic(field.getModifiers()) || field.getType() != int.class || input.isAtEnd()) {
                    continue;
                }
                field.setAccessible(true);
                field.setInt(message, input.readInt());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return message;
    }
}
