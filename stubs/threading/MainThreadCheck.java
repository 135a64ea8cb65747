// Stand-in for the SDK's main-thread check.
package threading;

import android.os.Looper;

public final class MainThreadCheck {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
