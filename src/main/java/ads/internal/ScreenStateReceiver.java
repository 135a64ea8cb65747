/*
 * Tracks whether the user is present by setting the shared AdsUtils flag to true on USER_PRESENT
 * and to false on SCREEN_OFF broadcasts, leaving it unchanged for any other action.
 */
package ads.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver
extends BroadcastReceiver {
    public final AdsUtils utils;

    public ScreenStateReceiver(AdsUtils utils) {
        this.utils = utils;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            this.utils.userPresent = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            this.utils.userPresent = false;
        }
    }
}
