// Stand-in for the ad SDK's object-wrapper binder interface; a_3 is its stub.
package w2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.sdk.fb;
import app.sdk.gb;

public interface a_2 extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    class a_3 extends gb implements a_2 {

        public a_3() {
            super(DESCRIPTOR);
        }

        /** The wrapper behind binder: the local one itself, else a proxy to it; null for null. */
        public static a_2 g0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return new Proxy(binder);
        }

        /** The wrapper has no calls of its own. */
        @Override
        public boolean E3(int code, Parcel data, Parcel reply) {
            return false;
        }

        static final class Proxy extends fb implements a_2 {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}
