// Stand-in for the heartbeat SDK's controller: keeps the registered library versions and the shared store.
package app.library;

import java.util.Set;

public final class HeartBeatController {

    public final Set<LibraryVersionBase> libraryVersions;
    public final HeartBeatStore store;

    public HeartBeatController(Set<LibraryVersionBase> libraryVersions, HeartBeatStore store) {
        this.libraryVersions = libraryVersions;
        this.store = store;
    }
}
