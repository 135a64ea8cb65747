// Stand-in for the analytics SDK's advertising-id provider: hands back the info it was given once started.
package d3;

import t1.AdvertisingIdClient;
import tagmanager.ServiceHub;

public final class AdIdProvider extends HubComponent {

    private final AdvertisingIdClient.Info source;
    private AdvertisingIdClient.Info info;

    public AdIdProvider(ServiceHub manager, AdvertisingIdClient.Info source) {
        super(manager);
        this.source = source;
    }

    @Override
    public void onStart() {
        info = source;
    }

    /** The advertising id, or null when there is no info. */
    public String getAdId() {
        return info == null ? null : info.id;
    }

    public AdvertisingIdClient.Info getInfo() {
        return info;
    }
}
