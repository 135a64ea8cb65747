// Stand-in for the ad SDK's disk cache of a request queue: a directory, given or supplied by r0.CacheDirectorySupplier.
package app.sdk;

import java.io.File;

public final class DiskBasedCache {

    public final File directory;
    public final r0.CacheDirectorySupplier supplier;

    public DiskBasedCache(File directory) {
        this.directory = directory;
        this.supplier = null;
    }

    public DiskBasedCache(r0.CacheDirectorySupplier supplier) {
        this.directory = null;
        this.supplier = supplier;
    }

    /** Creates the cache directory if missing and hands it back. */
    public File initialize() {
        // Unlike Volley's DiskBasedCache, which also reads the headers of cached files, this only
        // creates the directory.
        File dir = directory != null ? directory : supplier.get();
        dir.mkdirs();
        return dir;
    }
}
