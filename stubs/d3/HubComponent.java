// Stand-in for the analytics SDK's base of hub components: onStart is the component's start-up step.
package d3;

import tagmanager.ServiceHub;

public abstract class HubComponent {

    public final ServiceHub manager;
    public boolean started;

    public HubComponent(ServiceHub manager) {
        this.manager = manager;
    }

    public abstract void onStart();

    /** Runs the start-up step and marks the component started. */
    public final void start() {
        onStart();
        started = true;
    }

    /** Throws unless the component has been started. */
    public final void checkStarted() {
        if (!started) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
