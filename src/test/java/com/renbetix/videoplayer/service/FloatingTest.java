/*
 * Checks the hand-off between VideoPlayerActivity and the floating service, and the service's own
 * window, under Robolectric. The first test walks the overlay permission flow: with overlays
 * disallowed, the popup button asks for the settings screen; a cancelled result shows a dialog
 * that asks again; an OK result starts floating with the same list, position and time, and the
 * activity finishes. The second test starts floating directly, checks its window and player, then
 * exercises its full-screen button, a restart, its close button and destroy. Both directions
 * expect the same extras, position 2, time 1200 and a three-item list, so assertOpens checks each
 * of them.
 */
package com.renbetix.videoplayer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.Videos;
import app.media.library.VideoItem;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.renbetix.videoplayer.activity.VideoPlayerActivity;
import com.renbetix.videoplayer.activity.VideoPlayerActivityTest;

import java.util.ArrayList;
import java.util.List;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatingTest {
    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    /**
     * Runs everything posted to the main looper, so work posted after a click or result has run
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent assertAsksOverlayPermission(Activity player) {
        // If the click did not ask for a result, nothing is queued here and the next line fails.
        ShadowActivity.IntentForResult asked = shadowOf(player).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", asked.intent.getAction());
        assertEquals("package:" + player.getPackageName(), asked.intent.getDataString());
        assertEquals(2084, asked.requestCode);
        // Returned so receiveResult can answer this very request; Robolectric matches the result
        // to the request by its intent.
        return asked.intent;
    }

    /** The intent's class and its extras position 2, current 1200 and the three-item list. */
    private static void assertOpens(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("position", -1));
        assertEquals(1200, intent.getLongExtra("current", -1));
        assertEquals(3, ((List<?>) intent.getSerializableExtra("list")).size());
    }

    @Test
    public void popupAsksOverlayPermissionThenStartsFloatingWithItemAndPosition() throws Exception {
        Videos.store(root.getRoot());
        // The same intent opens both activities below; position 2 and current 1200 are what
        // assertOpens later expects to see forwarded.
        Intent open = new Intent().putExtra("list", VideoPlayerActivityTest.list(root.getRoot())).putExtra("position", 2).putExtra("current", 1200L);
        ActivityController<VideoPlayerActivity> denial = Robolectric.buildActivity(VideoPlayerActivity.class, open).setup();
        VideoPlayerActivity player = denial.get();
        idle();

        // With overlays disallowed, the popup button asks for permission instead of starting the
        // service.
        ShadowSettings.setCanDrawOverlays(false);
        player.findViewById(R.id.popup).performClick();
        // A cancelled result stands for the user leaving the settings screen without granting.
        shadowOf(player).receiveResult(assertAsksOverlayPermission(player), Activity.RESULT_CANCELED, null);
        idle();
        AlertDialog denied = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(denied.isShowing());
        assertEquals("Need Permissions", ((TextView) denied.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The dialog's positive button dismisses it and opens the settings screen a second time.
        denied.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(denied.isShowing());
        assertAsksOverlayPermission(player);
        // The player stays open behind the dialog; destroyed by the system, it releases its player.
        assertFalse(player.isFinishing());
        // Destroying through the controller runs onDestroy; the release shows as the end of the
        // playback thread.
        denial.destroy();
        assertReleased(player.player);

        // Granted, from a player that is still open: the service starts and the player is left.
        VideoPlayerActivity granted = Robolectric.buildActivity(VideoPlayerActivity.class, open).setup().get();
        granted.findViewById(R.id.popup).performClick();
        assertFalse(granted.isFinishing());
        // The overlay setting is still false, so this player asks too, and only the RESULT_OK
        // answer leads to the service start.
        shadowOf(granted).receiveResult(assertAsksOverlayPermission(granted), Activity.RESULT_OK, null);
        idle();
        assertOpens(floating.class, shadowOf(granted).getNextStartedService());
        assertTrue(granted.isFinishing());
    }

    /** A released player has ended its playback thread. */
    private static void assertReleased(SimpleExoPlayer player) throws InterruptedException {
        // ExoPlayer plays on its own looper thread, which release ends.
        Thread playback = player.getPlaybackLooper().getThread();
        // Waits up to five seconds; a thread still alive after that fails the check.
        playback.join(5000);
        assertFalse(playback.isAlive());
    }

    private static ServiceController<floating> start(ArrayList<VideoItem> list) {
        Intent intent = new Intent().putExtra("position", 2).putExtra("list", list).putExtra("current", 1200L);
        // The window and player are only inspected after create and startCommand have both run.
        ServiceController<floating> controller = Robolectric.buildService(floating.class, intent).create().startCommand(0, 0);
        idle();
        return controller;
    }

    @Test
    public void floatingWindowPlaysItemOpensFullPlayerAndCloses() throws Exception {
        Videos.store(root.getRoot());
        ArrayList<VideoItem> list = VideoPlayerActivityTest.list(root.getRoot());
        ServiceController<floating> controller = start(list);
        floating service = controller.get();
        // Robolectric's window manager shadow lists the views added to it, which is how the popup
        // window is found.
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        assertTrue(windows.getViews().contains(service.popupView));
        assertEquals(service.player, service.playerView.getPlayer());
        // The player starts at the passed item and time: window 2, 1200 ms.
        assertEquals(2, service.player.getCurrentWindowIndex());
        assertEquals(1200, service.player.getCurrentPosition());

        service.popupView.findViewById(R.id.full).performClick();
        idle();
        assertOpens(VideoPlayerActivity.class, shadowOf(service).getNextStartedActivity());
        // After handing over to the activity, the service stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf());

        controller = start(list);
        service = controller.get();
        // A second start replaces the window and its player, and asks for no sticky restart.
        View firstWindow = service.popupView;
        SimpleExoPlayer firstPlayer = service.player;
        // Called on the running instance with an intent that holds only the list.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent().putExtra("list", list), 0, 1));
        assertFalse(windows.getViews().contains(firstWindow));
        assertTrue(windows.getViews().contains(service.popupView));
        assertReleased(firstPlayer);
        service.popupView.findViewById(R.id.close).performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Destroy removes the second window and releases the second player.
        controller.destroy();
        assertFalse(windows.getViews().contains(service.popupView));
        assertReleased(service.player);
    }
}
