// Stand-in for the builder of ProtoRecord.
package app.sdk;

import protomarkers.BuilderTag;

public final class ProtoRecordBuilder extends MessageBuilder implements MessageAccessor {

    public ProtoRecordBuilder(BuilderTag tag) {
        super(ProtoRecord.getDefaultInstance());
    }
}
