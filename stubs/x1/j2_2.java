// Stand-in for the Mobile Ads settings manager singleton that runs the SDK's initialization.
package x1;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.sdk.i50;
import app.sdk.ox;

public final class j2_2 {

    private static final j2_2 instance = new j2_2();

    /** Guards b, c and d. */
    public final Object a = new Object();
    /** Listeners waiting for the end of initialization. */
    public final ArrayList<Listener> b = new ArrayList<>();
    /** Initialization running. */
    public boolean c;
    /** Initialization done. */
    public boolean d;
    /** Guards f and g. */
    public final Object e = new Object();
    public Manager f;
    public q1.m_2 g = new q1.m_2(new ArrayList<>());

    public static j2_2 b() {
        return instance;
    }

    /** The initialization status: whether the SDK-side manager has finished initializing. */
    public Boolean a() {
        synchronized (e) {
            return f != null && f.initialized;
        }
    }

    /** Runs the initialization; the manager reports its end through the listener given by E2. */
    public void d(Context context) {
        try {
            f.k(context);
        } catch (RemoteException ex) {
            i50.h("MobileAdsSettingManager initialization failed", ex);
        }
    }

    /** Creates the SDK-side manager on first use. */
    public void e(Context context) {
        if (f == null) {
            f = new Manager(context.getApplicationContext());
        }
    }

    /** Called once with the initialization status. */
    public interface Listener {
        void a(Boolean status);
    }

    /** The SDK-side manager: keeps the completion listener and adapter creator it is handed. */
    public static final class Manager {
        public final Context context;
        public i2_2 listener;
        public ox adapterCreator;
        public boolean initialized;

        Manager(Context context) {
            this.context = context;
        }

        public void E2(i2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        public void G1(ox adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        /** Initializes (there are no adapters to start) and tells the completion listener. */
        public void k(Context context) throws RemoteException {
            initialized = true;
            listener.a(initialized);
        }
    }
}
