// Stand-in for the install referrer client: keeps the bound store service and reads the referrer from it.
package l1;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import d.InstallReferrerLog;

public final class InstallReferrerClient {

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int state;
    public final Context context;
    /** The store's referrer service once bound. */
    public IBinder service;
    public ReferrerServiceConnection connection;

    public InstallReferrerClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Asks the bound service for the referrer Bundle of this package. */
    public ReferrerDetails getInstallReferrer() throws RemoteException {
        Bundle request = new Bundle();
        request.putString("package_name", context.getPackageName());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeBundle(request);
            service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            return new ReferrerDetails(reply.readBundle(getClass().getClassLoader()));
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** The connection to the store's service; reports to the state listener it was built with. */
    public final class ReferrerServiceConnection implements ServiceConnection {

        private final InstallReferrerStateListener listener;

        public ReferrerServiceConnection(InstallReferrerStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            InstallReferrerLog.verbose("Install Referrer service connected.");
            InstallReferrerClient.this.service = service;
            state = 2;
            listener.onInstallReferrerSetupFinished(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            InstallReferrerLog.warn("Install Referrer service disconnected.");
            service = null;
            state = 0;
            listener.onInstallReferrerServiceDisconnected();
        }
    }
}
