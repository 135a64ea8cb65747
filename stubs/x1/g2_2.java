// Stand-in for the Mobile Ads task that initializes on the background executor.
package x1;

import android.content.Context;

public class g2_2 implements Runnable {

    private final j2_2 manager;
    private final Context context;

    public g2_2(j2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
