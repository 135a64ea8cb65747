// Stand-in for the Mobile Ads settings manager's completion listener: ends initialization and calls the queued listeners.
package x1;

import java.util.ArrayList;

public final class CompletionListener {

    private final MobileAdsSettingManager manager;

    public CompletionListener(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitializationComplete(Boolean status) {
        ArrayList<MobileAdsSettingManager.Listener> listeners;
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            listeners = new ArrayList<>(manager.pendingListeners);
            manager.pendingListeners.clear();
        }
        for (MobileAdsSettingManager.Listener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
