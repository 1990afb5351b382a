/*
 * Drives VideolistActivity under Robolectric against six indexed videos in one Movies folder and
 * checks what the list shows after each user action. Each test calls launch first, which writes
 * the videos and the store, optionally seeds the stored sort value, and starts the activity with
 * the folder's id. The static helpers then read the toolbar menu, run menu actions and drain the
 * main looper, while rows renders the adapter as one string so that order and ad rows compare in a
 * single assertion. Deletes go through the confirm dialog, and filters go through awaitRows
 * because they finish off the main thread.
 */
package com.renbetix.videoplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Videos;
import app.media.library.VideoItem;
import app.ui.adapters.VideoListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The video list of one folder: sort orders, list/grid toggle, search, deletes and opening the player. */
@RunWith(RobolectricTestRunner.class)
public class VideolistActivityTest {
    /**
     * A fresh root for each test, so files written by launch and removed by deletes never carry
     * over between tests.
     */
    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    /**
     * Seconds in a day; the date arguments below are in seconds, as NOON is.
     */
    private static final long DAY = 86400;
    private static final long NOON = 1615377600; // 2021-03-10 12:00 UTC
    /**
     * Set by launch and used by the delete tests to check the files on disk.
     */
    private File folder;

    /**
     * Six videos whose orders differ in each family. Date ascending: C A F B E D; duration ascending:
     * E C B F D A; size ascending: B D A E C F.
     */
    private VideolistActivity launch(Integer storedSort) throws Exception {
        // The arguments after the path are size in bytes, modified time in seconds and duration in
        // milliseconds, as the first row's checks show: 10000 becomes 9.76 KB, NOON + DAY becomes
        // 2021-03-11 and 3725000 becomes 01:02:05.
        File r = root.getRoot();
        Videos.video(r, "Movies/Alpha.mp4", 10000, NOON + DAY, 3725000);
        Videos.video(r, "Movies/Bravo.mp4", 500, NOON + 3 * DAY, 65000);
        Videos.video(r, "Movies/Charlie.mp4", 2000000, NOON, 30000);
        Videos.video(r, "Movies/Delta.mp4", 2048, NOON + 5 * DAY, 1800000);
        Videos.video(r, "Movies/Echo.mp4", 50000, NOON + 4 * DAY, 5000);
        Videos.video(r, "Movies/Foxtrot.mp4", 5000000, NOON + 2 * DAY, 600000);
        // Runs after all six files are written, so each of them is in the store the activity
        // queries.
        Videos.store(r);
        // With null nothing is stored and the activity opens in its default order, which the
        // toggle test shows to be the dnf order.
        if (storedSort != null) {
            // commit rather than apply, so the value is written synchronously before the activity
            // reads it during setup.
            prefs().edit().putInt("sort_order", storedSort).commit();
        }
        folder = new File(r, "Movies");
        // The id extra is the decimal string of the hash of the folder's lower-cased absolute
        // path, lower-cased with Locale.ROOT so the result doesn't depend on the default locale;
        // the name extra becomes the toolbar title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideolistActivity.class)
                .putExtra("id", String.valueOf(folder.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode()))
                .putExtra("name", "Movies");
        // setup runs the activity through create, start and resume, and idle then lets posted work
        // finish so the rows are bound before returning.
        VideolistActivity activity = Robolectric.buildActivity(VideolistActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Menu menu(VideolistActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar2)).getMenu();
    }

    /**
     * performIdentifierAction delivers the item as if it were tapped, and idle then runs whatever
     * the handler posted.
     */
    private static void choose(VideolistActivity activity, int id) {
        menu(activity).performIdentifierAction(id, 0);
        idle();
    }

    /** The names shown by the bound rows, "ad" for an ad row. */
    private static String rows(VideolistActivity activity) {
        List<String> names = new ArrayList<>();
        // Counts every adapter row, ad rows included; an ad row follows each pair of videos, so
        // six names give nine rows and five give eight, with no ad after an unpaired last video.
        int count = ((RecyclerView) activity.findViewById(R.id.rec)).getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder holder = Videos.row(activity, i);
            // The .mp4 suffix is dropped so the expected strings stay short.
            names.add(holder instanceof VideoListAdapter.VideoViewHolder
                    ? ((VideoListAdapter.VideoViewHolder) holder).titleView.getText().toString().replace(".mp4", "")
                    : "ad");
        }
        return String.join(" ", names);
    }

    private static VideoListAdapter.VideoViewHolder video(VideolistActivity activity, int position) {
        return (VideoListAdapter.VideoViewHolder) Videos.row(activity, position);
    }

    /**
     * Clicks the positive button of the latest dialog, which is the delete confirmation in every
     * test that calls this, then drains the looper so the removal shows in the rows.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void opensInStoredOrderAndSortsInEachFamilyFromTheMenu() throws Exception {
        // Stored value 2 orders by duration, longest first: Alpha 3725000, Delta 1800000, Foxtrot
        // 600000, Bravo 65000, Charlie 30000, Echo 5000.
        VideolistActivity activity = launch(2);
        assertEquals("Movies", ((Toolbar) activity.findViewById(R.id.toolbar2)).getTitle());
        assertTrue(menu(activity).findItem(R.id.dulf).isChecked());
        assertEquals("Alpha Delta ad Foxtrot Bravo ad Charlie Echo ad", rows(activity));
        VideoListAdapter.VideoViewHolder first = video(activity, 0);
        // 3725000 ms is 3725 s, that is one hour, two minutes and five seconds.
        assertEquals("01:02:05", first.durationView.getText().toString());
        assertEquals("Size: 9.76 KB", first.sizeView.getText().toString());
        assertEquals("Modified: 2021-03-11", first.dateView.getText().toString());
        // Delta's 1800000 ms is 30 minutes and shows with no hours field; its 2048 bytes show as a
        // whole 2 KB.
        assertEquals("30:00", video(activity, 1).durationView.getText().toString());
        assertEquals("Size: 2 KB", video(activity, 1).sizeView.getText().toString());

        // Each entry holds a menu id's resource name, the value it must store under sort_order and
        // the rows it must produce; for example, dnf stores 0 and lists by date newest first:
        // Delta (+5 days), Echo, Bravo, Foxtrot, Alpha, Charlie (+0).
        String[][] expected = {
                {"dnf", "0", "Delta Echo ad Bravo Foxtrot ad Alpha Charlie ad"},
                {"dof", "1", "Charlie Alpha ad Foxtrot Bravo ad Echo Delta ad"},
                {"dusf", "3", "Echo Charlie ad Bravo Foxtrot ad Delta Alpha ad"},
                {"faz", "4", "Alpha Bravo ad Charlie Delta ad Echo Foxtrot ad"},
                {"fza", "5", "Foxtrot Echo ad Delta Charlie ad Bravo Alpha ad"},
                {"slf", "6", "Foxtrot Charlie ad Echo Alpha ad Delta Bravo ad"},
                {"ssf", "7", "Bravo Delta ad Alpha Echo ad Charlie Foxtrot ad"}};
        for (String[] sort : expected) {
            // Looks the id up by name so the table can hold strings; getIdentifier gives 0 for an
            // unknown name.
            int id = activity.getResources().getIdentifier(sort[0], "id", activity.getPackageName());
            choose(activity, id);
            assertTrue(sort[0], menu(activity).findItem(id).isChecked());
            // The -1 default makes a missing write fail instead of matching a stored 0.
            assertEquals(sort[0], Integer.parseInt(sort[1]), prefs().getInt("sort_order", -1));
            assertEquals(sort[0], sort[2], rows(activity));
        }
        // The checked item again: no reload.
        VideoListAdapter adapter = activity.adapter;
        // ssf is already checked after the loop's last pass, so the same adapter instance
        // afterwards proves the list was not rebuilt.
        choose(activity, R.id.ssf);
        assertSame(adapter, activity.adapter);
    }

    @Test
    public void toggleSwitchesListAndGridSwapsIconAndStoresViewType() throws Exception {
        VideolistActivity activity = launch(null);
        // launch(null) stores no order, so this checked item is the default.
        assertTrue(menu(activity).findItem(R.id.dnf).isChecked());
        assertEquals("Delta Echo ad Bravo Foxtrot ad Alpha Charlie ad", rows(activity));
        assertEquals(R.drawable.grid, shadowOf(menu(activity).findItem(R.id.toggle).getIcon()).getCreatedFromResId());

        choose(activity, R.id.toggle);
        // The cast fails if the toggle did not install a grid layout.
        GridLayoutManager grid = (GridLayoutManager) ((RecyclerView) activity.findViewById(R.id.rec)).getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        // A video row fills one of the two spans, while the ad row at position 2 takes both, so
        // each pair of videos sits side by side above a full-width ad.
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(2));
        assertEquals("Delta Echo ad Bravo Foxtrot ad Alpha Charlie ad", rows(activity));
        // Grid rows have no size view, so the lookup returns null.
        assertNull(video(activity, 0).itemView.findViewById(R.id.size));
        assertEquals(R.drawable.list, shadowOf(menu(activity).findItem(R.id.toggle).getIcon()).getCreatedFromResId());
        // The default here is true, so only a stored false passes.
        assertFalse(prefs().getBoolean("view_type", true));

        choose(activity, R.id.toggle);
        // Back in list mode the layout manager is no longer a grid, and the size field is bound
        // again.
        assertFalse(((RecyclerView) activity.findViewById(R.id.rec)).getLayoutManager() instanceof GridLayoutManager);
        assertEquals("Size: 2 KB", video(activity, 0).sizeView.getText().toString());
        assertEquals(R.drawable.grid, shadowOf(menu(activity).findItem(R.id.toggle).getIcon()).getCreatedFromResId());
        // Here the default is false, so this proves that true was written.
        assertTrue(prefs().getBoolean("view_type", false));
    }

    /** The filter runs on a worker thread and publishes on the main looper. */
    private static void awaitRows(VideolistActivity activity, String expected) throws InterruptedException {
        // Polls up to 200 times with 10 ms pauses, about two seconds, draining the main looper
        // each time so a published result reaches the adapter; the final assertion reports the
        // last rows if they never matched.
        for (int i = 0; i < 200 && !expected.equals(rows(activity)); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(expected, rows(activity));
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndAnEmptyQueryRestoresAll() throws Exception {
        VideolistActivity activity = launch(4);
        // Only Charlie contains harl once case is ignored, and a lone video gets no ad row after
        // it.
        activity.searchView.setQuery("hARL", false);
        awaitRows(activity, "Charlie");
        // The empty query brings back all six in the stored value-4 name order, ad rows included.
        activity.searchView.setQuery("", false);
        awaitRows(activity, "Alpha Bravo ad Charlie Delta ad Echo Foxtrot ad");
    }

    @Test
    public void moreButtonSharesAReadableUriAndDeleteRemovesTheRowTheFileAndTheStoreEntry() throws Exception {
        VideolistActivity activity = launch(4);
        // Row 1 is Bravo in name order.
        video(activity, 1).moreButton.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.share, 0);
        // The started intent wraps the share intent in its EXTRA_INTENT extra, as a chooser does.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Without the read-grant flag the receiving app could not open the stream URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the shared URI's _data column ties it back to Bravo's file path.
        try (Cursor shared = activity.getContentResolver().query(send.getParcelableExtra(Intent.EXTRA_STREAM), new String[]{"_data"}, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals(new File(folder, "Bravo.mp4").getAbsolutePath(), shared.getString(0));
        }

        video(activity, 1).moreButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(R.id.delete, 0);
        idle();
        // The delete item only opens a dialog; nothing is removed until its positive button is
        // clicked.
        confirm();
        assertFalse(new File(folder, "Bravo.mp4").exists());
        // A sibling file survives, so only the chosen row's file was deleted.
        assertTrue(new File(folder, "Charlie.mp4").exists());
        assertEquals("Alpha Charlie ad Delta Echo ad Foxtrot", rows(activity));
        choose(activity, R.id.fza); // reloads from the media store
        // Bravo is still absent after a reload, so the store entry was removed as well as the
        // file.
        assertEquals("Foxtrot Echo ad Delta Charlie ad Alpha", rows(activity));
    }

    @Test
    public void longPressSelectsRowsAndContextDeleteRemovesThem() throws Exception {
        VideolistActivity activity = launch(4);
        VideoListAdapter adapter = activity.adapter;
        // Rows are Alpha Bravo ad Charlie Delta ad Echo Foxtrot ad; the long press selects Alpha,
        // and the tap on the same row deselects it.
        video(activity, 0).itemView.performLongClick();
        video(activity, 0).itemView.performClick();
        assertNull(adapter.actionMode); // clearing the last selection ends the mode

        video(activity, 0).itemView.performLongClick();
        // The action mode title counts the selected rows.
        assertEquals("1 selected", adapter.actionMode.getTitle().toString());
        // Rows 3 and 4 are Charlie and Delta, because row 2 is an ad.
        video(activity, 3).itemView.performClick();
        video(activity, 4).itemView.performClick();
        assertEquals("3 selected", adapter.actionMode.getTitle().toString());
        // While selecting, a tap on a selected row deselects it instead of playing it.
        video(activity, 4).itemView.performClick();
        assertEquals("2 selected", adapter.actionMode.getTitle().toString());
        assertTrue(video(activity, 3).deleteCheckBox.isChecked());

        adapter.actionMode.getMenu().performIdentifierAction(R.id.delete, 0);
        idle();
        confirm();
        // Alpha and Charlie, the two still selected, are deleted; Echo, never selected, stays.
        assertFalse(new File(folder, "Alpha.mp4").exists());
        assertFalse(new File(folder, "Charlie.mp4").exists());
        assertTrue(new File(folder, "Echo.mp4").exists());
        assertNull(adapter.actionMode);
        // Four videos are left, so there are two ad rows.
        assertEquals("Bravo Delta ad Echo Foxtrot ad", rows(activity));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void selectionInAFilteredListPlaysAndDeletesTheRowsShown() throws Exception {
        VideolistActivity activity = launch(4);
        VideoListAdapter adapter = activity.adapter;
        // O matches Bravo, Echo and Foxtrot regardless of case; Alpha, Charlie and Delta contain
        // none.
        activity.searchView.setQuery("O", false);
        awaitRows(activity, "Bravo Echo ad Foxtrot");
        video(activity, 0).itemView.performLongClick();
        // Row 3 of the filtered list is Foxtrot, so positions index the filtered rows, not the
        // full list, where row 3 would be Charlie.
        video(activity, 3).itemView.performClick();
        adapter.actionMode.getMenu().performIdentifierAction(R.id.play, 0);
        idle();
        List<VideoItem> list = (List<VideoItem>) shadowOf(activity).getNextStartedActivity().getSerializableExtra("list");
        // The player gets just the selected rows of the filtered view, Bravo then Foxtrot.
        assertEquals("Bravo.mp4 Foxtrot.mp4", list.get(0).displayName + " " + list.get(1).displayName);

        // Row 0 is still Bravo; its popup delete removes that row alone.
        video(activity, 0).moreButton.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.delete, 0);
        idle();
        confirm();
        assertEquals("Echo Foxtrot ad", rows(activity));
        // Starts a new selection with Echo alone, now row 0.
        video(activity, 0).itemView.performLongClick();
        adapter.actionMode.getMenu().performIdentifierAction(R.id.delete, 0);
        idle();
        confirm();
        assertFalse(new File(folder, "Bravo.mp4").exists());
        assertFalse(new File(folder, "Echo.mp4").exists());
        assertEquals("Foxtrot", rows(activity));
        activity.searchView.setQuery("", false);
        // Clearing the filter shows the four survivors, so the deletes made in the filtered view
        // also left the full list.
        awaitRows(activity, "Alpha Charlie ad Delta Foxtrot ad");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tapAndSelectionPlayOpenThePlayerWithListAndPosition() throws Exception {
        VideolistActivity activity = launch(4);
        // Row 3 is Charlie, the third video; ad rows are not counted, so the player gets position
        // 2 in the six-item list.
        video(activity, 3).itemView.performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("position", -1));
        List<VideoItem> list = (List<VideoItem>) started.getSerializableExtra("list");
        assertEquals(6, list.size());
        assertEquals("Charlie.mp4", list.get(2).displayName);

        // Row 1 is Bravo and row 4 is Delta.
        video(activity, 1).itemView.performLongClick();
        video(activity, 4).itemView.performClick();
        activity.adapter.actionMode.getMenu().performIdentifierAction(R.id.play, 0);
        idle();
        started = shadowOf(activity).getNextStartedActivity();
        // Playing a selection starts at its first item, and the list holds only the two selected
        // videos.
        assertEquals(0, started.getIntExtra("position", -1));
        list = (List<VideoItem>) started.getSerializableExtra("list");
        assertEquals("Bravo.mp4 Delta.mp4", list.get(0).displayName + " " + list.get(1).displayName);
        assertEquals(2, list.size());
    }
}
