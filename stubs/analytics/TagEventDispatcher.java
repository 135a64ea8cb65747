// Stand-in for the tag manager's event dispatcher: its container state, evaluator, proxy and pending queue.
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class TagEventDispatcher {

    // Container state: 1 loading, 2 loaded, 3 failed to load.
    public int state;
    public final Context context;
    public final Evaluator evaluator;
    public final MeasurementProxy measurementProxy;
    public final List<TagEvent> pendingEvents = new ArrayList<>();

    public TagEventDispatcher(Context context, Evaluator evaluator, MeasurementProxy measurementProxy) {
        this.context = context;
        this.evaluator = evaluator;
        this.measurementProxy = measurementProxy;
    }

    public interface Evaluator {
        void evaluate(TagEvent event);
    }

    public interface MeasurementProxy {
        void logEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;
    }
}
