package callbacks;

import x1.MobileAdsSettingManager;

/** Listener MainActivity queues on the ad SDK's initialization; it needs nothing from the result. */
public final class InitCompleteListener implements MobileAdsSettingManager.Listener {

    /**
     * Holds no state, so this one shared instance serves every initialization call.
     */
    public static final InitCompleteListener INSTANCE = new InitCompleteListener();

    private InitCompleteListener() {
    }

    @Override
    public void onInitializationComplete(Boolean status) {
    }
}
