// Stand-in for the analytics SDK's tracker: its service hub and the flag asking for the advertising id.
package app.measurement;

import tagmanager.ServiceHub;

public final class Tracker {

    public final ServiceHub hub;
    /** Whether hits from this tracker carry the advertising id and ad-tracking flag. */
    public boolean includeAdId;

    public Tracker(ServiceHub hub) {
        this.hub = hub;
    }
}
