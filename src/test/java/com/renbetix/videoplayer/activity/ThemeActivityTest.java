/*
 * One test carries a theme change across two screens. The folder list, at theme 4, opens the
 * picker from its menu. The picker lists 15 swatches with a check on the stored index. A tap
 * stores index 9, moves the check and recreates the picker in green. The up arrow finishes the
 * picker, and the stopped folder list then recreates in green when it resumes.
 */
package com.renbetix.videoplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.Videos;
import app.ui.adapters.ColorAdapter;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    @Test
    public void tappingASwatchStoresItMovesTheCheckAndRetintsTheScreens() throws Exception {
        Videos.video(root.getRoot(), "Movies/a.mp4", 1000, 1600000000L, 5000);
        Videos.store(root.getRoot());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("theme", 4).commit();
        ActivityController<Folderlistactivity> folders = Robolectric.buildActivity(Folderlistactivity.class).setup();
        assertEquals(Color.parseColor("#212121"), toolbarColour(folders.get().findViewById(R.id.toolbar2)));
        // Menu Theme opens the picker once the ad stand-in's answer is idled.
        shadowOf(folders.get()).clickMenuItem(R.id.theme);
        // Draining the looper lets the screen answer the menu click and start the picker.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(folders.get()).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), open.getComponent().getClassName());
        // The folder list is paused and stopped, as when the picker covers it, so that it can be
        // restarted at the end.
        folders.pause().stop();

        // The picker is built from the very intent the folder list started.
        ActivityController<ThemeActivity> picker = Robolectric.buildActivity(ThemeActivity.class, open).setup();
        ThemeActivity theme = picker.get();
        assertEquals(Color.parseColor("#212121"), toolbarColour(theme.findViewById(R.id.toolbar)));
        assertEquals(15, ((RecyclerView) theme.findViewById(R.id.rec)).getAdapter().getItemCount());
        // Swatch positions match theme indexes, so the check sits at 4, the stored value.
        assertEquals(View.VISIBLE, holder(theme, 4).checkedIcon.getVisibility());
        assertEquals(View.INVISIBLE, holder(theme, 9).checkedIcon.getVisibility());

        holder(theme, 9).itemView.performClick();
        // The choice is stored as soon as it is tapped, before any recreate.
        assertEquals(9, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("theme", -1));
        assertEquals(View.INVISIBLE, holder(theme, 4).checkedIcon.getVisibility());
        assertEquals(View.VISIBLE, holder(theme, 9).checkedIcon.getVisibility());

        // The picker recreates itself in the new theme.
        shadowOf(Looper.getMainLooper()).idle();
        int green = Color.parseColor("#2E7D32");
        // A new instance from the controller shows that the picker recreated itself.
        assertTrue(picker.get() != theme);
        theme = picker.get();
        assertEquals(green, toolbarColour(theme.findViewById(R.id.toolbar)));
        assertEquals(green, theme.getWindow().getStatusBarColor());
        assertEquals(View.VISIBLE, holder(theme, 9).checkedIcon.getVisibility());

        // The up arrow goes back.
        shadowOf(theme).clickMenuItem(android.R.id.home);
        assertTrue(theme.isFinishing());

        // The folder list below recreates in the new colour when it resumes.
        Folderlistactivity list = folders.get();
        folders.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The folder list was stopped at theme 4. On resume it must notice index 9 and recreate.
        assertTrue(folders.get() != list);
        assertEquals(green, toolbarColour(folders.get().findViewById(R.id.toolbar2)));
        assertEquals(green, folders.get().getWindow().getStatusBarColor());
    }

    /**
     * The toolbar backgrounds are ColorDrawables, so their colour can be read directly.
     */
    private static int toolbarColour(View toolbar) {
        return ((ColorDrawable) toolbar.getBackground()).getColor();
    }

    /**
     * Videos.row lays the swatch list out, and the bound holder is cast to the adapter's view
     * holder.
     */
    private static ColorAdapter.ColorViewHolder holder(ThemeActivity theme, int position) {
        return (ColorAdapter.ColorViewHolder) Videos.row(theme, position);
    }
}
