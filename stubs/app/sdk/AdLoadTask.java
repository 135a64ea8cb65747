// Stand-in for the ad SDK's load task: holds the request whose listener hears the outcome.
package app.sdk;

public class AdLoadTask {

    public final Request request;

    public AdLoadTask(Request request) {
        this.request = request;
    }

    public static class Request {
        public final AdFailureListener listener;

        public Request(AdFailureListener listener) {
            this.listener = listener;
        }
    }
}
