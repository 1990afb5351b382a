/*
 * One test follows the home screen through a theme change and its buttons. The five buttons and
 * the status bar must take the colour of the theme index stored under "theme". A new index stored
 * while the screen is stopped must recreate it on resume. Share, rate, privacy and play must each
 * start their own intent.
 */
package com.renbetix.videoplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.Videos;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    @Test
    public void homeScreenTintsButtonsAndEachButtonDoesItsJob() throws Exception {
        // The store is built over an empty root, which also resets the preferences singleton
        // before the theme is stored.
        Videos.store(root.getRoot());
        // The test expects theme index 4 to give #212121 and index 9 to give #2E7D32.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("theme", 4).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        assertTint(home, Color.parseColor("#212121"));

        // A theme chosen elsewhere (index 9) recreates the screen when it resumes.
        controller.pause().stop();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("theme", 9).commit();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // A different instance from the controller shows the activity was recreated rather than
        // resumed.
        assertTrue(controller.get() != home);
        home = controller.get();
        ShadowActivity shadow = shadowOf(home);
        assertTint(home, Color.parseColor("#2E7D32"));
        // Drops the permission screen that Dexter starts on a resume.
        shadow.clearNextStartedActivities();

        // Share and rate both carry the store listing link built from the package name.
        String link = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        home.findViewById(R.id.imgShare).performClick();
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));

        home.findViewById(R.id.imgRating).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(link), rate.getData());

        home.findViewById(R.id.imgpp).performClick();
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https", privacy.getData().getScheme());

        home.findViewById(R.id.imgPlay).performClick();
        // Play starts nothing at once. The folder list is started only when the main looper runs,
        // and home then finishes.
        assertNull(shadow.getNextStartedActivity());
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadow.getNextStartedActivity();
        assertEquals(Folderlistactivity.class.getName(), play.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    /**
     * Each of the five buttons must have a ShapeDrawable background whose paint holds the theme
     * colour, and the status bar must hold the same colour.
     */
    private static void assertTint(MainActivity home, int colour) {
        for (int id : new int[] {R.id.imgPlay, R.id.imgVideoAd, R.id.imgpp, R.id.imgRating, R.id.imgShare}) {
            assertEquals(colour, ((ShapeDrawable) home.findViewById(id).getBackground()).getPaint().getColor());
        }
        assertEquals(colour, home.getWindow().getStatusBarColor());
    }
}
