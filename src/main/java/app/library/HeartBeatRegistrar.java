/*
 * Builds a HeartBeatController from the container's set of LibraryVersionBase entries and a single
 * HeartBeatStore shared across the process, made on first use. The static helpers map the codes 1,
 * 2 and 3 to fixed names.
 */
package app.library;

import java.util.Set;

import components.ComponentContainer;
import components.ComponentFactory;
import components.DependencyContainer;

public final class HeartBeatRegistrar implements ComponentFactory {
    public static final HeartBeatRegistrar instance = new HeartBeatRegistrar();

    /**
     * Codes 1 to 3 map to lower camel case names. Any other code reaches throw null, which raises
     * a NullPointerException.
     */
    public static String toCamelCaseName(int i10) {
        if (i10 == 1) {
            return "htmlDisplay";
        }
        if (i10 == 2) {
            return "nativeDisplay";
        }
        if (i10 == 3) {
            return "video";
        }
        throw null;
    }

    /**
     * Uses the same codes as toCamelCaseName in upper snake case. Any other code returns the
     * string "null" instead of throwing.
     */
    public static String toConstantName(int i10) {
        if (i10 == 1) {
            return "HTML_DISPLAY";
        }
        if (i10 == 2) {
            return "NATIVE_DISPLAY";
        }
        if (i10 == 3) {
            return "VIDEO";
        }
        return "null";
    }

    @Override
    public Object create(ComponentContainer container) {
        Set<LibraryVersionBase> heartBeatInfo = ((DependencyContainer) container).setOf(LibraryVersionBase.class);
        // Lazily create the shared store (double-checked locking)
        HeartBeatStore heartBeatStore = HeartBeatStore.instance;
        if (heartBeatStore == null) {
            synchronized (HeartBeatStore.class) {
                // Read again under the lock, so a store made by another thread while this one
                // waited is reused rather than replaced.
                heartBeatStore = HeartBeatStore.instance;
                if (heartBeatStore == null) {
                    heartBeatStore = new HeartBeatStore();
                    HeartBeatStore.instance = heartBeatStore;
                }
            }
        }
        return new HeartBeatController(heartBeatInfo, heartBeatStore);
    }
}
