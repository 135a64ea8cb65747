// Stand-in for the interstitial ad: loads a blank ad when the network is up and shows it as closed at once.
package a2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import q1.AdRequest;
import q1.FullScreenContentCallback;
import q1.LoadAdError;

public final class InterstitialAd {

    /** The load error code for a failed network request. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public FullScreenContentCallback callback;

    /** Answers on the main looper: a blank ad through onAdLoaded, or a network error through onAdFailedToLoad. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        Handler main = new Handler(Looper.getMainLooper());
        if (network != null && network.isConnected()) {
            main.post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
        } else {
            main.post(() -> loadCallback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error")));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The blank ad shows nothing and is reported dismissed on the main looper. */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdDismissedFullScreenContent());
    }
}
