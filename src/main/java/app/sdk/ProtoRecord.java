/*
 * Protocol-buffer style message that holds an integer version. A single default instance is
 * created and registered with MessageBase when the class loads, and it serves as the prototype for
 * builders and parsing. dispatch answers the base class's numbered requests.
 */
package app.sdk;

public final class ProtoRecord extends MessageBase implements MessageAccessor {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private int version;
    private int reserved;
    @Override
    public final Object dispatch(int n, Object object) {
        // Requests are numbered from 1: 1 returns the byte 1, 3 returns schema info, 4 a fresh
        // record, 5 a new builder and 6 the default instance; 2, 7 and anything else return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoRecordBuilder(null);
            }
            case 3: {
                return new ProtoRecord();
            }
            case 2: {
                Object[] objectArray = {"", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    public static ProtoRecordBuilder newBuilder() {
        return (ProtoRecordBuilder)DEFAULT_INSTANCE.createBuilder();
    }
    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static ProtoRecord parseFrom(ByteInput input, ExtensionSet extensions) {
        return (ProtoRecord)MessageBase.parseMessage(DEFAULT_INSTANCE, input, extensions);
    }
    /**
     * Writes straight into the given record rather than going through a builder.
     */
    public static void setVersion(ProtoRecord protoRecord, int n) {
        protoRecord.version = n;
    }
    public final int getVersion() {
        return this.version;
    }
    static {
        ProtoRecord protoRecord;
        DEFAULT_INSTANCE = protoRecord = new ProtoRecord();
        MessageBase.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }
}
