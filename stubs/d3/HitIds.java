// Stand-in for the analytics SDK's hit part with the ids: client id, advertising id, ad-tracking flag.
package d3;

import app.measurement.HitBase;

public final class HitIds extends HitBase<HitIds> {

    public String clientId;
    public String adId;
    public boolean adTrackingEnabled;

    @Override
    public void copyFrom(HitIds other) {
        clientId = other.clientId;
        adId = other.adId;
        adTrackingEnabled = other.adTrackingEnabled;
    }
}
