// Stand-in for the tag manager's result of loading a container: the container, its resources and where it came from.
package tagmanager;

import sdk.RuntimeResources;

public final class ContainerLoadResult {
    public final Container container;
    public final RuntimeResources resources;
    public final int source;

    public ContainerLoadResult(Container container, RuntimeResources resources, int source) {
        this.container = container;
        this.resources = resources;
        this.source = source;
    }

    public static final class Container {
        public final Object data;
        public final long lastRefreshTime;

        public Container(Object data, long lastRefreshTime) {
            this.data = data;
            this.lastRefreshTime = lastRefreshTime;
        }
    }
}
