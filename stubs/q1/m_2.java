// Stand-in for the ad request configuration: the test device ids.
package q1;

import java.util.List;

public final class m_2 {

    public final List<String> a;

    public m_2(List<String> testDeviceIds) {
        a = testDeviceIds;
    }
}
