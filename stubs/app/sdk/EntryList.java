// Stand-in for the SDK's list record: holds ListEntry items, changed through EntryListBuilder.
package app.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntryList extends MessageBase implements MessageAccessor {

    private static final EntryList DEFAULT_INSTANCE = new EntryList();

    // Replaced on each change, never changed in place, since copies of a record share it.
    public List<ListEntry> entries = Collections.emptyList();

    @Override
    public Object dispatch(int method, Object arg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EntryList();
            case NEW_BUILDER:
                return new EntryListBuilder();
            default:
                return null;
        }
    }

    public static EntryList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void clearEntries(EntryList list) {
        list.entries = Collections.emptyList();
    }

    static void addEntry(EntryList list, ListEntry entry) {
        List<ListEntry> entries = new ArrayList<>(list.entries);
        entries.add(entry);
        list.entries = entries;
    }

    static {
        registerDefaultInstance(EntryList.class, DEFAULT_INSTANCE);
    }
}
