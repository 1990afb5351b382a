/*
 * Each test calls launch first. Launch writes seven videos into four folders under a fresh
 * temporary root, indexes them, starts the folder screen and drains the main looper. Cards are
 * then read through Videos.row, which lays the list out tall enough that every row is bound. Some
 * tests go on to start other activities; the test reads them back through the activity's shadow
 * instead of running them.
 */
package com.renbetix.videoplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.Videos;
import app.ui.adapters.FolderAdapter;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.time.Duration;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The folder list: folders from the media store, refresh, opening a folder, the theme item and the exit dialogs. */
@RunWith(RobolectricTestRunner.class)
public class FolderlistactivityTest {
    /**
     * TemporaryFolder gives each test its own empty root and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The root is kept so that the refresh test can add videos under the same tree.
     */
    private File root;

    private Folderlistactivity launch() throws Exception {
        root = tmp.getRoot();
        // The files give Camera 2 videos, Movies 1, Series 1 and WhatsApp 3. The counts are what
        // the cards must show.
        Videos.video(root, "Camera/c1.mp4", 1000, 1_600_000_000L, 5000);
        Videos.video(root, "Camera/c2.mp4", 2000, 1_600_000_100L, 6000);
        Videos.video(root, "Movies/m1.mkv", 3000, 1_600_000_200L, 7000);
        Videos.video(root, "Series/s1.mp4", 4000, 1_600_000_300L, 8000);
        Videos.video(root, "WhatsApp/w1.mp4", 500, 1_600_000_400L, 9000);
        Videos.video(root, "WhatsApp/w2.mp4", 600, 1_600_000_500L, 9000);
        Videos.video(root, "WhatsApp/w3.mp4", 700, 1_600_000_600L, 9000);
        // Videos.store also resets AppPreferences.instance, so no preferences carry over from an
        // earlier test.
        Videos.store(root);
        Folderlistactivity activity = Robolectric.buildActivity(Folderlistactivity.class).setup().get();
        // Draining the looper lets queued loading finish before the first assertion.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** "name / count" of the folder card bound at position. */
    private static String card(Folderlistactivity activity, int position) {
        FolderAdapter.FolderViewHolder card = (FolderAdapter.FolderViewHolder) Videos.row(activity, position);
        // On these cards durationView shows the folder's video count, so Camera reads "Camera /
        // 2".
        return card.nameView.getText() + " / " + card.durationView.getText();
    }

    /**
     * Queries the content resolver for the bucket id of a folder, by display name, for comparison
     * with the intent extra. The assertion fails if no video has that folder name.
     */
    private static String bucketId(String name) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.BUCKET_ID}, MediaStore.Video.Media.BUCKET_DISPLAY_NAME + "=?", new String[]{name}, null)) {
            assertTrue(c.moveToFirst());
            return c.getString(0);
        }
    }

    @Test
    public void listsFoldersWithCountsAndRefreshesAfterANewVideo() throws Exception {
        Folderlistactivity activity = launch();
        RecyclerView rec = activity.findViewById(R.id.rec);
        // There are four folders plus two ad rows, at positions 2 and 5, so the folders sit at 0,
        // 1, 3 and 4.
        assertEquals(6, rec.getAdapter().getItemCount());
        assertEquals("Camera / 2", card(activity, 0));
        assertEquals("Movies / 1", card(activity, 1));
        // every third position is an ad row spanning both columns, between the folders
        assertTrue(Videos.row(activity, 2) instanceof FolderAdapter.FolderAdViewHolder);
        // The ad row is twice as wide as a folder card, which shows a two-column grid with the ad
        // spanning both columns.
        assertEquals(2, Videos.row(activity, 2).itemView.getWidth() / Videos.row(activity, 0).itemView.getWidth());
        assertEquals("Series / 1", card(activity, 3));
        assertEquals("WhatsApp / 3", card(activity, 4));
        assertEquals(activity.getString(R.string.video_folders), ((Toolbar) activity.findViewById(R.id.toolbar2)).getTitle());

        // a new video in Movies and a new folder, then pull to refresh
        Videos.video(root, "Movies/m2.mp4", 100, 1_700_000_000L, 1000);
        Videos.video(root, "Zoo/z1.mp4", 100, 1_700_000_000L, 1000);
        // The files are indexed again, since new files appear in queries only after that.
        Videos.store(root);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeToRefresh);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        idle();
        // After reloading, the screen must switch the spinner off.
        assertFalse(swipe.isRefreshing());
        // Five folders now give 7 items: folders at 0, 1, 3, 4 and 6, with ads at 2 and 5.
        assertEquals(7, rec.getAdapter().getItemCount());
        assertEquals("Camera / 2", card(activity, 0));
        assertEquals("Movies / 2", card(activity, 1));
        assertEquals("WhatsApp / 3", card(activity, 4));
        assertEquals("Zoo / 1", card(activity, 6));
    }

    @Test
    public void cardOpensItsFolderAndMenuOpensThemes() throws Exception {
        Folderlistactivity activity = launch();
        // Position 4 holds the WhatsApp card. Clicking its card view must start VideolistActivity
        // with the folder's bucket id and name as extras.
        Videos.row(activity, 4).itemView.findViewById(R.id.card).performClick();
        idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideolistActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(bucketId("WhatsApp"), open.getStringExtra("id"));
        assertEquals("WhatsApp", open.getStringExtra("name"));

        Toolbar toolbar = activity.findViewById(R.id.toolbar2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the toolbar fills its menu on the next frame
        assertNotNull(toolbar.getMenu().findItem(R.id.theme));
        // The theme menu item is fired by id, and it must start ThemeActivity.
        toolbar.getMenu().performIdentifierAction(R.id.theme, 0);
        idle();
        assertEquals(ThemeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksThenThanksThenFinishes() throws Exception {
        Folderlistactivity activity = launch();
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(shadowOf(exit).isCancelable());
        assertEquals(View.GONE, exit.findViewById(R.id.flAdPlaceHolder).getVisibility());
        exit.findViewById(R.id.btnCancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnAdd).performClick();
        assertFalse(exit.isShowing());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks != exit && thanks.isShowing());
        ImageView gif = thanks.findViewById(R.id.imgGif);
        // Glide decodes the GIF off the main thread. The loop sleeps and drains the looper up to
        // 500 times, about 5 seconds, until the GifDrawable arrives.
        for (int i = 0; i < 500 && !(gif.getDrawable() instanceof GifDrawable); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(gif.getDrawable() instanceof GifDrawable);
        assertFalse(activity.isFinishing());
        thanks.findViewById(R.id.btnAdd).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(thanks.isShowing());
    }
}
