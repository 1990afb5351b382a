/*
 * Tests of the player screen. It is opened either with a list of VideoItems plus a start position
 * and a time in milliseconds, or with one URI in a VIEW intent. The helpers click a view on the
 * screen or in the latest dialog and then drain the main looper, so posted work runs before each
 * assertion. Stored settings are checked in default shared preferences under "lock",
 * "last_brightness" and "last_speed". A later screen opened in the same test must pick those
 * settings up.
 */
package com.renbetix.videoplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.Videos;
import app.media.library.VideoItem;

import java.io.File;
import java.util.ArrayList;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    /**
     * These are the same default preferences the screen writes its lock, brightness and speed
     * values to.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Three videos of Movies, as VideoLister makes them. */
    public static ArrayList<VideoItem> list(File root) throws Exception {
        ArrayList<VideoItem> items = new ArrayList<>();
        for (String name : new String[] {"a.mp4", "b.mp4", "c.mp4"}) {
            VideoItem item = new VideoItem();
            // Each video is 4096 bytes and 60 s long. Ids are list position plus one, so b.mp4
            // gets "2", which the share test finds in the stream URI.
            item.path = Videos.video(root, "Movies/" + name, 4096, 1600000000, 60000).getAbsolutePath();
            item.displayName = name;
            item.id = String.valueOf(items.size() + 1);
            items.add(item);
        }
        return items;
    }

    private static VideoPlayerActivity open(Intent intent) {
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        idle();
        return player;
    }

    /**
     * The files are indexed before opening. The extra "current" is the start time in milliseconds.
     */
    private VideoPlayerActivity openList(int position, long current) throws Exception {
        Videos.store(root.getRoot());
        return open(new Intent().putExtra("list", list(root.getRoot())).putExtra("position", position).putExtra("current", current));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View click(VideoPlayerActivity player, int id) {
        View view = player.findViewById(id);
        view.performClick();
        idle();
        return view;
    }

    /**
     * The latest dialog must be showing. Its view is clicked and returned, so callers can also
     * read it afterwards.
     */
    private static View dialog(int id) {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        View view = ShadowDialog.getLatestDialog().findViewById(id);
        view.performClick();
        idle();
        return view;
    }

    /**
     * Gives the resource id the ImageView's drawable was created from, through Robolectric's
     * drawable shadow.
     */
    private static int drawable(View button) {
        return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensListAtItemAndTitleFollowsPlaylistSheet() throws Exception {
        // Position 2 is c.mp4, and playback starts 1500 ms in.
        VideoPlayerActivity player = openList(2, 1500);
        assertEquals(2, player.player.getCurrentWindowIndex());
        assertEquals(1500, player.player.getCurrentPosition());
        assertEquals("c.mp4", player.titleView.getText().toString());

        click(player, R.id.playlist);
        RecyclerView rows = player.playlistDialog.findViewById(R.id.r1);
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.scrollToPosition(0); // the sheet opens at the playing row; go back to the first
        idle();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // Tapping row 0 must switch playback to the first video, retitle the screen and close the
        // sheet.
        assertEquals(0, player.player.getCurrentWindowIndex());
        assertEquals("a.mp4", player.titleView.getText().toString());
        assertFalse(player.playlistDialog.isShowing());

        // Without a list: the single URI of a VIEW intent, titled by its file name.
        File single = Videos.video(root.getRoot(), "Other/clip.mp4", 4096, 1600000000, 5000);
        VideoPlayerActivity view = open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(single)));
        assertEquals("clip.mp4", view.titleView.getText().toString());
    }

    @Test
    public void controlsLockResizeRotateRepeatShareAndBack() throws Exception {
        VideoPlayerActivity player = openList(1, 0);
        int[] groups = {R.id.top_control, R.id.center_left_control, R.id.center_right_control, R.id.bottom_control};

        // Locking hides all four control groups, shows the unlock button and stores true under
        // "lock". While locked, back must not finish the activity.
        click(player, R.id.lock);
        for (int id : groups) assertEquals(View.INVISIBLE, player.findViewById(id).getVisibility());
        assertEquals(View.VISIBLE, player.unlockButton.getVisibility());
        assertTrue(prefs.getBoolean("lock", false));
        click(player, R.id.back);
        assertFalse(player.isFinishing());
        click(player, R.id.unlock);
        for (int id : groups) assertEquals(View.VISIBLE, player.findViewById(id).getVisibility());
        assertEquals(View.INVISIBLE, player.unlockButton.getVisibility());
        assertFalse(prefs.getBoolean("lock", true));

        // The values 3, 4 and 0 are ExoPlayer's fill, zoom and fit resize modes. Each click must
        // move to the next mode and set the matching icon.
        int[] modes = {3, 4, 0};
        int[] icons = {R.drawable.fit, R.drawable.zoom, R.drawable.full};
        for (int i = 0; i < 3; i++) {
            View crop = click(player, R.id.exo_crop);
            assertEquals(modes[i], player.playerView.getResizeMode());
            assertEquals(icons[i], drawable(crop));
        }

        // Orientation 6 is the platform's sensor landscape and 1 is portrait. Rotate asks for
        // landscape while the configuration is portrait, and for portrait once the qualifiers say
        // land.
        click(player, R.id.rotate);
        assertEquals(6, player.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        click(player, R.id.rotate);
        assertEquals(1, player.getRequestedOrientation());

        // Repeat mode 1 is ExoPlayer's repeat-one and 0 is off; the icon follows the mode.
        View repeat = click(player, R.id.repeat);
        assertEquals(1, player.player.getRepeatMode());
        assertEquals(R.drawable.repeatone, drawable(repeat));
        click(player, R.id.repeat);
        assertEquals(0, player.player.getRepeatMode());
        assertEquals(R.drawable.repeat, drawable(repeat));

        click(player, R.id.share);
        // Share starts a chooser, and its EXTRA_INTENT holds the SEND intent.
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream is the media-store video URI with item id "2", b.mp4 at position 1. Read
        // permission is granted, and the file name is the text.
        assertEquals(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "2"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("b.mp4", send.getStringExtra(Intent.EXTRA_TEXT));

        // Once unlocked, back finishes the activity.
        click(player, R.id.back);
        assertTrue(player.isFinishing());
    }

    @Test
    public void brightnessVolumeAndSpeedDialogs() throws Exception {
        VideoPlayerActivity player = openList(0, 0);

        click(player, R.id.brightness);
        // The brightness dialog opens at 50. Moving its seek bar to 40 must set window brightness
        // 0.4 and store it.
        assertEquals("50", ((TextView) dialog(R.id.progress)).getText().toString());
        ((SeekBar) dialog(R.id.seekBar)).setProgress(40);
        assertEquals(0.4f, player.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(0.4f, prefs.getFloat("last_brightness", 0), 0.001f);

        // Stream 3 is STREAM_MUSIC. The volume seek bar takes the stream's maximum and current
        // value, and 5 must reach both the stream and the info text.
        player.audioManager.setStreamVolume(3, 2, 0);
        click(player, R.id.exo_volume);
        SeekBar volume = (SeekBar) dialog(R.id.seekBar);
        assertEquals(player.audioManager.getStreamMaxVolume(3), volume.getMax());
        assertEquals(2, volume.getProgress());
        volume.setProgress(5);
        assertEquals(5, player.audioManager.getStreamVolume(3));
        assertEquals("5", player.infoView.getText().toString());

        // Steps of 10 from 100 up, of 5 below it; each click plays and stores the speed.
        click(player, R.id.pspeed);
        // Trace from 100: up gives 110, down 100, down 95, up 100.
        speed(player, R.id.sup, 110, R.id.sdown, 100, R.id.sdown, 95, R.id.sup, 100);
        prefs.edit().putFloat("last_speed", 0.3f).commit();
        click(player, R.id.pspeed);
        // From a stored 0.3, down gives 25 and then stays at 25, so 0.25 is the floor. From 3.9,
        // up gives 400 and stays there, so 4.0 is the ceiling.
        speed(player, R.id.sdown, 25, R.id.sdown, 25);
        prefs.edit().putFloat("last_speed", 3.9f).commit();
        click(player, R.id.pspeed);
        speed(player, R.id.sup, 400, R.id.sup, 400);

        // A newly opened player must start at the stored 4.0 speed and label it "4.0X".
        VideoPlayerActivity next = openList(0, 0);
        assertEquals("4.0X", next.speedView.getText().toString());
        assertEquals(4f, next.player.getPlaybackParameters().speed, 0);
    }

    /** Pairs of button, expected percent. */
    private void speed(VideoPlayerActivity player, int... steps) {
        // Each step clicks a button and divides the expected percent by 100. The value view must
        // show the percent, and the label the float with "X", such as "1.1X".
        for (int i = 0; i < steps.length; i += 2) {
            dialog(steps[i]);
            float speed = steps[i + 1] / 100f;
            assertEquals("" + steps[i + 1], player.speedValueView.getText().toString());
            assertEquals(speed + "X", player.speedView.getText().toString());
            assertEquals(speed, player.player.getPlaybackParameters().speed, 0);
            assertEquals(speed, prefs.getFloat("last_speed", 0), 0);
        }
    }

    @Test
    public void dragOnRightHalfSetsVolumeOnLeftBrightnessNotWhileLocked() throws Exception {
        VideoPlayerActivity player = openList(0, 0);
        AudioManager audio = player.audioManager;
        // Volume starts at 0, so a drag over half the height should land on half the maximum,
        // rounded.
        audio.setStreamVolume(3, 0, 0);
        int half = Math.round(0.5f * audio.getStreamMaxVolume(3));
        float w = player.playerView.getWidth(), h = player.playerView.getHeight();

        // On the right half, the finger moves up from 0.8h to 0.3h, a fraction of 0.5, which gives
        // 0 + 0.5 × max, rounded, the value in half. Brightness must stay at 0.5.
        drag(player, w * 0.75f, h * 0.8f, h * 0.3f);
        assertEquals(half, audio.getStreamVolume(3));
        assertEquals(0.5f, player.windowParams.screenBrightness, 0.001f);

        // On the left half, the finger moves down a quarter of the height, a fraction of -0.25, so
        // brightness goes from 0.5 to 0.25 and is stored. Volume must not change.
        drag(player, w * 0.25f, h * 0.5f, h * 0.75f);
        assertEquals(0.25f, player.getWindow().getAttributes().screenBrightness, 0.01f);
        assertEquals(0.25f, prefs.getFloat("last_brightness", 0), 0.01f);
        assertEquals(half, audio.getStreamVolume(3));

        // Locked: a drag changes nothing.
        click(player, R.id.lock);
        // While locked, the listener consumes events without acting, so this downward drag leaves
        // the volume at half.
        drag(player, w * 0.75f, h * 0.2f, h * 0.9f);
        assertEquals(half, audio.getStreamVolume(3));
    }

    /** A vertical drag at x, as the finger moves it: down, then one move. */
    private static void drag(VideoPlayerActivity player, float x, float fromY, float toY) {
        // Both events share one down time, and the move follows 50 ms later. With no ACTION_UP
        // there is no tap, and the one large move reaches the listener as a scroll.
        long down = SystemClock.uptimeMillis();
        player.playerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        player.playerView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, toY, 0));
        idle();
    }
}
