// Stand-in for the ad SDK's runnable that carries out a service request.
package ads.internal;

public final class RequestRunnable implements Runnable {
    private final ServiceRequest request;
    private final int type;

    public RequestRunnable(ServiceRequest request, int type) {
        this.request = request;
        this.type = type;
    }

    @Override
    public void run() {
        request.action.run();
    }
}
