// Stand-in for the interstitial ad: loads a blank ad when the network is up and shows it as closed at once.
package a2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import q1.FullScreenCallback;
import q1.e_2;
import q1.j_2;

public final class a_2 {

    /** The load error code for a failed network request. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public FullScreenCallback callback;

    /** Answers on the main looper: a blank ad through k, or a network error through i. */
    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        Handler main = new Handler(Looper.getMainLooper());
        if (network != null && network.isConnected()) {
            main.post(() -> loadCallback.k(new a_2()));
        } else {
            main.post(() -> loadCallback.i(new j_2(ERROR_CODE_NETWORK_ERROR, "Network error")));
        }
    }

    public void b(FullScreenCallback callback) {
        this.callback = callback;
    }

    /** The blank ad shows nothing and is reported dismissed on the main looper. */
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a());
    }
}
