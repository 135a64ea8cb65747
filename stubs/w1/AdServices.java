// Stand-in for the ad SDK's service registry: INSTANCE holds the shared services that callers reach.
package w1;

import android.content.Context;

public final class AdServices {

    public static final AdServices INSTANCE = new AdServices();

    /** The ad SDK's utility service. */
    public final ads.internal.AdsUtils utils = new ads.internal.AdsUtils();

    /** The ad SDK's device-info helper. */
    public final DeviceInfo deviceInfo = new DeviceInfo();

    /** isNetworkRoaming tells whether the device is roaming on its mobile network. */
    public static final class DeviceInfo {
        public boolean isNetworkRoaming(Context context) {
            return ((android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).isNetworkRoaming();
        }
    }

    /** Slot of the ad SDK's signal store (ads.internal.SignalStore). */
    public final ServiceSlot signalStore = new ServiceSlot();

    /** Holds one shared service; get() hands back what was put in value. */
    public static final class ServiceSlot {
        public Object value;

        public Object get() {
            return value;
        }
    }
}
