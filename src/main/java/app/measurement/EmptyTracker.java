package app.measurement;

import tagmanager.ServiceHub;

/**
 * Overrides onStart with an empty body, so that step does nothing for this tracker.
 */
public final class EmptyTracker extends d3.HubComponent {
    public EmptyTracker(ServiceHub manager) {
        super(manager);
    }

    @Override
    public final void onStart() {
    }
}
