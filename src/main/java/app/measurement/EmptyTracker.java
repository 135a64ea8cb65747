package app.measurement;

import tagmanager.x_2;

/**
 * Overrides F with an empty body, so that step does nothing for this tracker.
 */
public final class EmptyTracker extends d3.u_2 {
    public EmptyTracker(x_2 manager) {
        super(manager);
    }

    @Override
    public final void F() {
    }
}
