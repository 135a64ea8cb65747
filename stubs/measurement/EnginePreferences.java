// Stand-in for the measurement engine's preferences component.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

public final class EnginePreferences {
    public final MeasurementEngine engine;
    public LongPreference firstOpenTime;

    public EnginePreferences(MeasurementEngine engine) {
        this.engine = engine;
    }

    public void initialize() {
        SharedPreferences preferences = engine.context.getSharedPreferences("measurement_prefs", Context.MODE_PRIVATE);
        firstOpenTime = new LongPreference(preferences, "first_open_time");
        engine.componentsInitialized++;
    }
}
