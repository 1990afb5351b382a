// Stand-in for the device's media store (Robolectric has none): a ContentProvider for the authority
// "media", backed by SQLite, holding the MediaStore columns the app reads. index(folder) adds the video
// files found below a folder, a bucket per parent folder; delete removes the rows and their files.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    private static final List<String> VIDEO_TYPES = Arrays.asList("3gp", "avi", "flv", "m4v", "mkv", "mov", "mp4", "mpg", "ts", "webm", "wmv");

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id TEXT, bucket_display_name TEXT,"
                + " _display_name TEXT, _size INTEGER, date_modified INTEGER, duration INTEGER)");
        return true;
    }

    /** Adds every video file below folder; duration comes from MediaMetadataRetriever. */
    public void index(File folder) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File file : children) {
            String name = file.getName();
            String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                index(file);
            } else if (VIDEO_TYPES.contains(type)) {
                ContentValues row = new ContentValues();
                row.put("_data", file.getAbsolutePath());
                row.put("bucket_id", String.valueOf(folder.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode()));
                row.put("bucket_display_name", folder.getName());
                row.put("_display_name", name);
                row.put("_size", file.length());
                row.put("date_modified", file.lastModified() / 1000);
                row.put("duration", duration(file));
                db.insert("files", null, row);
            }
        }
    }

    private static Long duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? null : Long.valueOf(ms);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            return db.query("files", projection, "_id=?", new String[]{last}, null, null, sortOrder);
        }
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor rows = db.query("files", new String[]{"_data"}, selection, selectionArgs, null, null, null)) {
            while (rows.moveToNext()) {
                new File(rows.getString(0)).delete();
            }
        }
        return db.delete("files", selection, selectionArgs);
    }

    /**
     * Gives null for every URI, unlike Android's media store, which reports a MIME type for its
     * content URIs.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Unlike Android's media store, which accepts inserts of new media rows, this stub throws for
     * each insert.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the media store indexes files through index(folder)");
    }

    /**
     * Update likewise throws here, while the real provider lets callers change a row's columns.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the media store indexes files through index(folder)");
    }
}
