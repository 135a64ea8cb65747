// Stand-in for the tag manager's connection to its service.
package tagmanager;

import android.os.RemoteException;

public final class ServiceConnector {
    public Service service;

    public boolean isConnected() {
        return service != null;
    }

    public interface Service {
        void reset() throws RemoteException;
    }
}
