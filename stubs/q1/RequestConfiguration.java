// Stand-in for the ad request configuration: the test device ids.
package q1;

import java.util.List;

public final class RequestConfiguration {

    public final List<String> testDeviceIds;

    public RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
