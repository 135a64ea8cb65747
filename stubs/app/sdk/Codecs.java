// Stand-in for the ad SDK's parcel helpers for binder calls.
package app.sdk;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;

public final class Codecs {

    /** Writes the interface's binder, or null. */
    public static void writeStrongBinder(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Fails when arguments are left unread in data. */
    public static void enforceNoDataAvail(Parcel data) {
        int left = data.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
