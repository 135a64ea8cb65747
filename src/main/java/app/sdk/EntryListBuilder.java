/*
 * Builder that changes a wrapped EntryList message. Each mutator first copies the shared instance
 * when needsCopy is set, then applies its change and returns the builder for chaining.
 */
package app.sdk;

public final class EntryListBuilder extends MessageBuilder implements MessageAccessor {
    public EntryListBuilder() {
        super(EntryList.getDefaultInstance());
    }

    /**
     * The tag argument is not used; this behaves like the no-argument constructor.
     */
    public EntryListBuilder(protomarkers.BuilderTag tag) {
        super(EntryList.getDefaultInstance());
    }
    public final EntryListBuilder clearEntries() {
        if (this.needsCopy) {
            copyOnWrite();
            this.needsCopy = false;
        }
        EntryList.clearEntries((EntryList)this.instance);
        return this;
    }
    public final EntryListBuilder addEntry(ListEntry entry) {
        if (this.needsCopy) {
            copyOnWrite();
            this.needsCopy = false;
        }
        EntryList.addEntry((EntryList)this.instance, entry);
        return this;
    }
}
