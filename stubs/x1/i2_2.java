// Stand-in for the Mobile Ads settings manager's completion listener: ends initialization and calls the queued listeners.
package x1;

import java.util.ArrayList;

public final class i2_2 {

    private final j2_2 manager;

    public i2_2(j2_2 manager) {
        this.manager = manager;
    }

    public void a(Boolean status) {
        ArrayList<j2_2.Listener> listeners;
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
            listeners = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (j2_2.Listener listener : listeners) {
            listener.a(status);
        }
    }
}
