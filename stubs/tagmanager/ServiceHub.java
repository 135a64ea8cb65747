// Stand-in for the analytics SDK's service hub: the client-id store and the advertising-id provider.
package tagmanager;

import d3.AdIdProvider;
import d3.HubComponent;

public final class ServiceHub {

    public final ClientIds clientIds;
    public AdIdProvider adIdProvider;

    public ServiceHub(String clientId) {
        this.clientIds = new ClientIds(clientId);
    }

    public ClientIds getClientIds() {
        return clientIds;
    }

    /** Throws unless the component has been created. */
    public static void checkCreated(HubComponent component) {
        if (component == null) {
            throw new IllegalStateException("Analytics service not created");
        }
    }

    public static final class ClientIds {
        public final String id;

        public ClientIds(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
