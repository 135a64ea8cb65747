package callbacks;

import x1.j2_2;

/** Listener MainActivity queues on the ad SDK's initialization; it needs nothing from the result. */
public final class InitCompleteListener implements j2_2.Listener {

    public static final InitCompleteListener INSTANCE = new InitCompleteListener();

    private InitCompleteListener() {
    }

    @Override
    public void a(Boolean status) {
    }
}
