// Stand-in for the heartbeat SDK's store, shared by all controllers through instance.
package app.library;

public final class HeartBeatStore {

    public static volatile HeartBeatStore instance;
}
