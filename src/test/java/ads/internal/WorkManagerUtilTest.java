/*
 * Checks that a proxy and a stub of one binder-style interface agree on transaction codes. Calls
 * made on the proxy reach a recording stub in order, and the boolean result of scheduleWork comes
 * back through the reply. A code that matches neither method is refused without reaching either
 * handler.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerUtilTest {

    /** Records what reaches the receiving side; scheduleWork answers whether the first arg is "yes". */
    static final class RecordingStub extends WorkManagerUtilStub {
        /**
         * Entries are appended in arrival order: scheduleWork adds the wrapper and then
         * "first/second", while runWork adds only the wrapper.
         */
        final List<Object> calls = new ArrayList<>();

        @Override
        public void runWork(w2.IObjectWrapper wrapper) {
            calls.add(wrapper);
        }

        @Override
        public boolean scheduleWork(w2.IObjectWrapper wrapper, String firstArg, String secondArg) {
            calls.add(wrapper);
            calls.add(firstArg + "/" + secondArg);
            return "yes".equals(firstArg);
        }
    }

    @Test
    public void proxyAndStubAgreeOnCodes() throws Exception {
        RecordingStub stub = new RecordingStub();
        WorkManagerUtilProxy proxy = new WorkManagerUtilProxy(stub);
        w2.IObjectWrapper wrapper = new w2.IObjectWrapper.Stub();

        assertTrue(proxy.scheduleWork(wrapper, "yes", "tag"));
        assertFalse(proxy.scheduleWork(wrapper, "no", "tag"));
        proxy.runWork(wrapper);
        // Two scheduleWork calls add two entries each and runWork adds one, so 2+2+1 = 5; index 2
        // holds the second call's wrapper.
        assertEquals(5, stub.calls.size());
        assertSame(wrapper, stub.calls.get(0));
        assertEquals("yes/tag", stub.calls.get(1));
        assertEquals("no/tag", stub.calls.get(3));
        assertSame(wrapper, stub.calls.get(4));

        Parcel data = proxy.obtainAndWriteInterfaceToken();
        Parcel reply = Parcel.obtain();
        // Code 3 selects neither method, so transact returns false even though the data carries a
        // valid interface token, and the call list stays at five.
        assertFalse(stub.transact(3, data, reply, 0));
        assertEquals(5, stub.calls.size());
        data.recycle();
        reply.recycle();
    }
}
