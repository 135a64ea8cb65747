// Stand-in for the measurement engine's local database.
package measurement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class LocalStore {
    public final MeasurementEngine engine;
    public boolean initialized;
    public SQLiteDatabase database;

    public LocalStore(MeasurementEngine engine) {
        this.engine = engine;
    }

    public void initialize() {
        initialized = true;
        engine.componentsInitialized++;
    }

    public void open() {
        database = engine.context.openOrCreateDatabase("measurement_local.db", Context.MODE_PRIVATE, null);
    }
}
