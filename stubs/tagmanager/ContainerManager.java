// Stand-in for the tag manager's container manager: load state, current container, preview check and loader.
package tagmanager;

import android.net.Uri;

import java.util.ArrayList;

public final class ContainerManager {
    public final Object stateLock = new Object();
    public final ArrayList<Runnable> deferredTasks = new ArrayList<>();
    public final PreviewHandler previewHandler = new PreviewHandler();
    public final ServiceConnector serviceConnector;
    private final Runnable loader;
    public int state = 1;
    public boolean initialized;
    public String containerId;
    public String containerVersion;

    public ContainerManager(ServiceConnector serviceConnector, Runnable loader) {
        this.serviceConnector = serviceConnector;
        this.loader = loader;
    }

    public SyncPair<String> currentContainer() {
        synchronized (stateLock) {
            return new SyncPair<>(containerId, containerVersion);
        }
    }

    // Loading starts only from state 1; state 2 means initializing.
    public void startLoading() {
        synchronized (stateLock) {
            if (state != 1) {
                return;
            }
            state = 2;
        }
        loader.run();
    }

    public static final class PreviewHandler {
        // A preview uri names the container it previews in its "id" parameter.
        public boolean canPreview(String containerId, Uri uri) {
            return containerId.equals(uri.getQueryParameter("id"));
        }
    }
}
