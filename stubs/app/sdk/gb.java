// Stand-in for the ad SDK's binder stub base: checks the interface token and hands calls to E3.
package app.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class gb extends Binder implements IInterface {

    public gb(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return E3(code, data, reply);
    }

    /** Runs call code with its arguments in data; false when the code is unknown. */
    public abstract boolean E3(int code, Parcel data, Parcel reply) throws RemoteException;
}
