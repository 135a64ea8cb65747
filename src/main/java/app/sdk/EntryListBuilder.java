package app.sdk;

public final class EntryListBuilder extends MessageBuilder implements MessageAccessor {
    public EntryListBuilder() {
        super(EntryList.getDefaultInstance());
    }

    public EntryListBuilder(protomarkers.BuilderTag tag) {
        super(EntryList.getDefaultInstance());
    }
    public final EntryListBuilder clearEntries() {
        if (this.needsCopy) {
            copyOnWrite();
            this.needsCopy = false;
        }
        EntryList.clearEntries((EntryList)((Object)this.instance));
        return this;
    }
    public final EntryListBuilder addEntry(ListEntry entry) {
        if (this.needsCopy) {
            copyOnWrite();
            this.needsCopy = false;
        }
        EntryList.addEntry((EntryList)((Object)this.instance), (ListEntry)entry);
        return this;
    }
}
