// Stand-in for the Mobile Ads task that initializes on the background thread pool.
package x1;

import android.content.Context;

public class InitializeTask implements Runnable {

    private final MobileAdsSettingManager manager;
    private final Context context;

    public InitializeTask(MobileAdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.runInitialization(context);
    }
}
