// Stand-in for the Mobile Ads task that initializes on the single-thread background executor.
package x1;

import android.content.Context;

public final class SingleThreadInitializeTask extends InitializeTask {

    public SingleThreadInitializeTask(MobileAdsSettingManager manager, Context context) {
        super(manager, context);
    }
}
