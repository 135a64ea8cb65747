// Stand-in for the ad SDK's executor: runs what it is handed on the main looper.
package sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AdExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
