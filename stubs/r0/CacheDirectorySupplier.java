// Stand-in for the ad SDK's cache-directory supplier: "admob_volley" in the app's cache directory.
package r0;

import android.content.Context;

import java.io.File;

public final class CacheDirectorySupplier {

    public final Context context;

    public CacheDirectorySupplier(Context context) {
        this.context = context;
    }

    public File get() {
        return new File(context.getCacheDir(), "admob_volley");
    }
}
