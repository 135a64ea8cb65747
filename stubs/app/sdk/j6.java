// Stand-in for the ad SDK's disk cache of a request queue: a directory, given or supplied by r0.a_2.
package app.sdk;

import java.io.File;

public final class j6 {

    public final File directory;
    public final r0.a_2 supplier;

    public j6(File directory) {
        this.directory = directory;
        this.supplier = null;
    }

    public j6(r0.a_2 supplier) {
        this.directory = null;
        this.supplier = supplier;
    }

    /** Creates the cache directory if missing and hands it back. */
    public File a() {
        File dir = directory != null ? directory : supplier.a();
        dir.mkdirs();
        return dir;
    }
}
