package app;

import android.media.MediaMetadataRetriever;

import app.ui.style.AppPreferences;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import mediastore.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Test videos: files of a given size, date and duration below a folder, indexed by the media-store stand-in. */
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
}
