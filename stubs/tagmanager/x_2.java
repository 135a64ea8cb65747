// Stand-in for the analytics SDK's service hub: the client-id store and the advertising-id provider m.
package tagmanager;

import d3.s_2;
import d3.u_2;

public final class x_2 {

    public final ClientIds clientIds;
    public s_2 m;

    public x_2(String clientId) {
        this.clientIds = new ClientIds(clientId);
    }

    public ClientIds d() {
        return clientIds;
    }

    /** Throws unless the component has been created. */
    public static void f(u_2 component) {
        if (component == null) {
            throw new IllegalStateException("Analytics service not created");
        }
    }

    public static final class ClientIds {
        public final String id;

        public ClientIds(String id) {
            this.id = id;
        }

        public String G() {
            return id;
        }
    }
}
