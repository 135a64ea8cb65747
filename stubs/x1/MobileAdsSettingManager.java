// Stand-in for the Mobile Ads settings manager singleton that runs the SDK's initialization.
package x1;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.sdk.AdapterCreator;
import app.sdk.SdkLogger;
import q1.RequestConfiguration;

public final class MobileAdsSettingManager {

    private static final MobileAdsSettingManager instance = new MobileAdsSettingManager();

    /** Guards pendingListeners, initializing and initialized. */
    public final Object lock = new Object();
    /** Listeners waiting for the end of initialization. */
    public final ArrayList<Listener> pendingListeners = new ArrayList<>();
    /** Initialization running. */
    public boolean initializing;
    /** Initialization done. */
    public boolean initialized;
    /** Guards manager and requestConfiguration. */
    public final Object managerLock = new Object();
    public Manager manager;
    public RequestConfiguration requestConfiguration = new RequestConfiguration(new ArrayList<>());

    public static MobileAdsSettingManager getInstance() {
        return instance;
    }

    /** The initialization status: whether the SDK-side manager has finished initializing. */
    public Boolean getInitializationStatus() {
        synchronized (managerLock) {
            return manager != null && manager.initialized;
        }
    }

    /** Runs the initialization; the manager reports its end through the listener given by setCompletionListener. */
    public void runInitialization(Context context) {
        try {
            manager.initialize(context);
        } catch (RemoteException ex) {
            SdkLogger.error("MobileAdsSettingManager initialization failed", ex);
        }
    }

    /** Creates the SDK-side manager on first use. */
    public void ensureManager(Context context) {
        if (manager == null) {
            manager = new Manager(context.getApplicationContext());
        }
    }

    /** Called once with the initialization status. */
    public interface Listener {
        void onInitializationComplete(Boolean status);
    }

    /** The SDK-side manager: keeps the completion listener and adapter creator it is handed. */
    public static final class Manager {
        public final Context context;
        public CompletionListener listener;
        public AdapterCreator adapterCreator;
        public boolean initialized;

        Manager(Context context) {
            this.context = context;
        }

        public void setCompletionListener(CompletionListener listener) throws RemoteException {
            this.listener = listener;
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        /** Initializes (there are no adapters to start) and tells the completion listener. */
        public void initialize(Context context) throws RemoteException {
            initialized = true;
            listener.onInitializationComplete(initialized);
        }
    }
}
