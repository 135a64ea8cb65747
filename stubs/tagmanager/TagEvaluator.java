// Stand-in for the tag manager's tag evaluator: reports each evaluated event to the runtime's listener.
package tagmanager;

import android.content.Context;

import sdk.RuntimePayload;
import sdk.RuntimeResources;

public final class TagEvaluator {
    public final Context context;
    public final Object provider;
    public final RuntimePayload payload;
    public final RuntimeResources resources;
    public final Object dataLayer;
    public final RuntimeConfig.Listener listener;
    public boolean completed;

    public TagEvaluator(Context context, Object provider, RuntimePayload payload, RuntimeResources resources, Object dataLayer, RuntimeConfig.Listener listener) {
        this.context = context;
        this.provider = provider;
        this.payload = payload;
        this.resources = resources;
        this.dataLayer = dataLayer;
        this.listener = listener;
    }

    public void evaluate(PendingEvent event) {
        listener.onEvaluated(event);
    }

    public void complete() {
        completed = true;
    }
}
