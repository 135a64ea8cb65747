/*
 * Robolectric tests for broadcast receivers and dialog listeners. ScreenStateReceiver tracks user
 * presence on an AdsUtils. AdDebugLoggingReceiver re-checks debug logging against the app's
 * debuggable flag. The click and cancel listeners on an AlertDialogController save a gesture mode
 * to the controller's preferences and close its dialog. Receivers are registered on the
 * application context and driven by real broadcasts delivered through the main looper. Dialogs are
 * shown on an activity built by Robolectric.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import sdk.DebugLogging;

@RunWith(RobolectricTestRunner.class)
public class ReceiversAndDialogsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void broadcast(String action) {
        context.sendBroadcast(new Intent(action));
        // Delivery is queued on the main looper; idling it delivers the broadcast before the
        // assertions run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void screenStateReceiverTracksUserPresence() {
        AdsUtils utils = new AdsUtils();
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        context.registerReceiver(new ScreenStateReceiver(utils), filter);
        broadcast(Intent.ACTION_USER_PRESENT);
        assertTrue(utils.userPresent);
        broadcast(Intent.ACTION_SCREEN_ON);
        assertTrue(utils.userPresent);
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertFalse(utils.userPresent);
        // Screen on after screen off leaves presence false; only USER_PRESENT sets it back.
        broadcast(Intent.ACTION_SCREEN_ON);
        assertFalse(utils.userPresent);
    }

    @Test
    public void debugLoggingReceiverWorksStateOutAgain() {
        context.registerReceiver(new AdDebugLoggingReceiver(), new IntentFilter("ads.DEBUG_LOGGING"));
        ApplicationInfo info = context.getApplicationInfo();
        // The receiver's decision follows FLAG_DEBUGGABLE in the application info, which the test
        // changes in place.
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // verified is reset first so the test can see that the receiver sets it again.
        DebugLogging.verified = false;
        broadcast("ads.DEBUG_LOGGING");
        assertTrue(DebugLogging.enabled);
        assertTrue(DebugLogging.verified);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream()
                .anyMatch(item -> item.msg.equals("Ad debug logging enablement is out of date.")));

        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        broadcast("ads.DEBUG_LOGGING");
        // With the flag cleared, the same broadcast turns logging off but still marks it verified.
        assertFalse(DebugLogging.enabled);
        assertTrue(DebugLogging.verified);
    }

    private AlertDialogController showDialog(Activity activity) {
        AlertDialogController controller = new AlertDialogController(activity);
        controller.dialog = new AlertDialog.Builder(activity).setTitle("Gesture").show();
        return controller;
    }

    private String savedMode(AlertDialogController controller, int selected) {
        SharedPreferences prefs = controller.settings.prefs;
        // Cleared first so a null read afterwards means this click wrote nothing.
        prefs.edit().clear().commit();
        // ids: 1 unchanged, 2 shake, 3 flick; anything else is none.
        new ShakeModeClickListener(controller, new AtomicInteger(selected), 1, 2, 3)
                .onClick(controller.dialog, AlertDialog.BUTTON_POSITIVE);
        return prefs.getString("gesture_mode", null);
    }

    @Test
    public void dialogListenersSaveModeAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialogController controller = showDialog(activity);
        // Choice 2 saves SHAKE and closes the dialog.
        assertEquals("SHAKE", savedMode(controller, 2));
        assertFalse(((AlertDialog) controller.dialog).isShowing());

        controller = showDialog(activity);
        // The negative-button listener and the cancel listener each close the controller's dialog
        // without saving anything.
        new DismissClickListener(controller).onClick(controller.dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(((AlertDialog) controller.dialog).isShowing());
        controller = showDialog(activity);
        new CancelDialogListener(controller).onCancel(controller.dialog);
        assertFalse(((AlertDialog) controller.dialog).isShowing());
    }

    @Test
    public void shakeModeMapsEachChoiceAndSkipsTheUnchangedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("FLICK", savedMode(showDialog(activity), 3));
        assertEquals("NONE", savedMode(showDialog(activity), 7));
        AlertDialogController controller = showDialog(activity);
        // Choosing the unchanged ID writes no mode, yet the dialog still closes.
        assertNull(savedMode(controller, 1));
        assertFalse(((AlertDialog) controller.dialog).isShowing());
    }
}
