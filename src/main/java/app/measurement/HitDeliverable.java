/*
 * A hit destination; DispatchTask gives each hit to one deliverable per distinct getUri value.
 */
package app.measurement;

import android.net.Uri;

public interface HitDeliverable {
    void deliver(Hit hit);

    Uri getUri();
}
