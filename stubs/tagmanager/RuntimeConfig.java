// Stand-in for the tag manager's runtime settings handed to each new evaluator.
package tagmanager;

import android.content.Context;

public final class RuntimeConfig {
    public final Context context;
    public final Object provider;
    public final Object dataLayer;
    public final Listener listener;

    public RuntimeConfig(Context context, Object provider, Object dataLayer, Listener listener) {
        this.context = context;
        this.provider = provider;
        this.dataLayer = dataLayer;
        this.listener = listener;
    }

    public interface Listener {
        void onEvaluated(PendingEvent event);
    }
}
