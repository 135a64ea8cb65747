// Stand-in for the install referrer client: keeps the bound store service and reads the referrer from it.
package l1;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import d.h_2;

public final class a_2 {

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final Context b;
    /** The store's referrer service once bound. */
    public IBinder c;
    public a_3 d_4;

    public a_2(Context context) {
        b = context.getApplicationContext();
    }

    /** Asks the bound service for the referrer Bundle of this package. */
    public c_2 g() throws RemoteException {
        Bundle request = new Bundle();
        request.putString("package_name", b.getPackageName());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeBundle(request);
            c.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            return new c_2(reply.readBundle(getClass().getClassLoader()));
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** The connection to the store's service; reports to the state listener it was built with. */
    public final class a_3 implements ServiceConnection {

        private final b_2 listener;

        public a_3(b_2 listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            h_2.h("Install Referrer service connected.");
            c = service;
            a = 2;
            listener.a(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            h_2.i("Install Referrer service disconnected.");
            c = null;
            a = 0;
            listener.b();
        }
    }
}
