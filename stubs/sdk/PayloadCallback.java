// Stand-in for the ad SDK's remote callback that receives a built payload.
package sdk;

import android.os.Bundle;
import android.os.RemoteException;

public interface PayloadCallback {
    void onPayload(Bundle payload) throws RemoteException;
}
