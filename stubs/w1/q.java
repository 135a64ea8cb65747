// Stand-in for the ad SDK's service registry: B holds the shared services that callers reach.
package w1;

public final class q {

    public static final q B = new q();

    /** The ad SDK's utility service. */
    public final ads.internal.AdsUtils c = new ads.internal.AdsUtils();

    /** The ad SDK's device-info helper. */
    public final DeviceInfo e = new DeviceInfo();

    /** j tells whether the device is roaming on its mobile network. */
    public static final class DeviceInfo {
        public boolean j(android.content.Context context) {
            return ((android.telephony.TelephonyManager) context.getSystemService("phone")).isNetworkRoaming();
        }
    }

    /** Slot of the ad SDK's signal store (ads.internal.i1_2). */
    public final ServiceSlot g = new ServiceSlot();

    /** Holds one shared service; c() hands back what was put in value. */
    public static final class ServiceSlot {
        public Object value;

        public Object c() {
            return value;
        }
    }
}
