// Stand-in for the ad SDK's cache-directory supplier: "admob_volley" in the app's cache directory.
package r0;

import android.content.Context;

import java.io.File;

public final class a_2 {

    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    public File a() {
        return new File(context.getCacheDir(), "admob_volley");
    }
}
