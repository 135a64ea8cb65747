/*
 * Checks message-style records. parseFrom builds a fresh ProtoRecord instead of changing the
 * shared default instance. EntryListBuilder starts on the default instance, copies it on the first
 * change, and applies later edits to that copy.
 */
package app.sdk;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProtoRecordTest {

    @Test
    public void parseFromMakesNewRecordWithVersion() {
        ProtoRecord parsed = ProtoRecord.parseFrom(new ByteInput(new byte[] {0, 0, 0, 7}), new ExtensionSet());
        assertNotSame(ProtoRecord.getDefaultInstance(), parsed);
        // The parsed record holds version 7 while the default stays at 0, which shows the parse
        // wrote into a new object.
        assertEquals(7, parsed.getVersion());
        // setVersion is static and changes only the record passed to it.
        ProtoRecord.setVersion(parsed, 9);
        assertEquals(9, parsed.getVersion());
        assertEquals(0, ProtoRecord.getDefaultInstance().getVersion());
        // A new builder starts on the shared default instance.
        assertSame(ProtoRecord.getDefaultInstance(), ProtoRecord.newBuilder().instance);
    }

    @Test
    public void entryListBuilderCopiesDefaultBeforeFirstChange() {
        EntryList defaults = EntryList.getDefaultInstance();
        EntryListBuilder builder = (EntryListBuilder) defaults.createBuilder();
        assertSame(defaults, builder.instance);
        ListEntry a = new ListEntry();
        ListEntry b = new ListEntry();
        builder.addEntry(a).addEntry(b);
        EntryList built = (EntryList) builder.instance;
        assertNotSame(defaults, built);
        assertEquals(List.of(a, b), built.entries);
        assertTrue(defaults.entries.isEmpty());

        // Clearing and adding after the first copy both act on that same copy.
        builder.clearEntries().addEntry(b);
        assertSame(built, builder.instance); // copied once only
        assertEquals(List.of(b), built.entries);
        // Even when a new builder's first change is clearEntries, the builder moves off the
        // default.
        assertTrue(new EntryListBuilder().clearEntries().instance != defaults);
        assertTrue(defaults.entries.isEmpty());
    }
}
