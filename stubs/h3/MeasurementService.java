// Stand-in for the measurement SDK's remote service interface.
package h3;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzq;

public interface MeasurementService {
    /** Resets the data the service holds for the app. */
    void resetData(zzq app) throws RemoteException;
}
