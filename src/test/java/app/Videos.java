package app;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.AppPreferences;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import mediastore.MediaStoreProvider;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Test videos: files of a given size, date and duration below a folder, indexed by the media-store stand-in, and
 * the rows a screen's list shows of them.
 */
public final class Videos {
    private Videos() {
    }

    /** Writes a video file; its duration is what the platform's MediaMetadataRetriever reports for it. */
    public static File video(File root, String path, int bytes, long modifiedSeconds, long durationMs) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        file.setLastModified(modifiedSeconds * 1000);
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, Long.toString(durationMs));
        return file;
    }

    /** Registers the media store over the videos below root, with fresh preferences. */
    public static MediaStoreProvider store(File root) {
        AppPreferences.instance = null;
        MediaStoreProvider store = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        store.index(root);
        return store;
    }

    /** Lays the screen's list (rec) out tall enough for every row and returns the holder bound at the position. */
    public static RecyclerView.ViewHolder row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rec);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position);
    }
}
