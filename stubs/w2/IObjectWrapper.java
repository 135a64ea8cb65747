// Stand-in for the ad SDK's object-wrapper binder interface; Stub is its stub.
package w2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.sdk.BaseProxy;
import app.sdk.BaseStub;

public interface IObjectWrapper extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    class Stub extends BaseStub implements IObjectWrapper {

        public Stub() {
            super(DESCRIPTOR);
        }

        /** The wrapper behind binder: the local one itself, else a proxy to it; null for null. */
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            return new Proxy(binder);
        }

        /** The wrapper has no calls of its own. */
        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
            return false;
        }

        static final class Proxy extends BaseProxy implements IObjectWrapper {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}
