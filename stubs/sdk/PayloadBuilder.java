// Stand-in for the ad SDK's payload builder: builds a copy of the values it was given.
package sdk;

import android.os.Bundle;

public final class PayloadBuilder {
    private final Bundle values;

    public PayloadBuilder(Bundle values) {
        this.values = values;
    }

    public Bundle build() {
        return new Bundle(values);
    }
}
