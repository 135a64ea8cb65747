// Stand-in for the advertising-id client; Info is its info: the id and the limit-ad-tracking flag.
package t1;

public final class AdvertisingIdClient {

    public static final class Info {
        public final String id;
        public final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }
    }
}
