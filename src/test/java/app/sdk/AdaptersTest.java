/*
 * Spot-checks three small adapters. AdParcelCreator reads a string from a parcel into a zzacf and
 * makes arrays of the requested size. InputStreamConverter turns a stream into an already
 * completed result whose value is null, and TextSetting keeps the text it is given.
 */
package app.sdk;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzacf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    @Test
    public void parcelCreatorConverterAndTextSetting() {
        Parcel parcel = Parcel.obtain();
        parcel.writeString("ad-config");
        // Rewinds the parcel so the creator reads from the start of what was written.
        parcel.setDataPosition(0);
        AdParcelCreator creator = new AdParcelCreator();
        assertEquals("ad-config", ((zzacf) creator.createFromParcel(parcel)).value);
        parcel.recycle();
        assertEquals(3, ((zzacf[]) creator.newArray(3)).length);

        PendingResult result = InputStreamConverter.INSTANCE.convert(new ByteArrayInputStream(new byte[] {1}));
        assertTrue(result.isDone());
        // The result is done as soon as convert returns, so get does not block.
        assertNull(result.get());

        BaseSetting setting = new TextSetting("Greeting");
        assertEquals("Greeting", setting.text);
    }
}
