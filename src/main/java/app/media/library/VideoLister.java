/*
 * Queries the MediaStore for the videos in one bucket and turns each row into a VideoItem whose
 * fields are ready-made display strings. listVideos builds the query with a sort order from
 * getSort, then walks the cursor and formats the size, modification date and duration of each row.
 * formatDuration is public, so callers holding a raw millisecond value can use it too. The Context
 * is used only to reach the ContentResolver.
 */
package app.media.library;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Video.VideoColumns;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoLister {
    public final Context context;

    public VideoLister(Context context) {
        this.context = context;
    }


    /**
     * @param directory 동영상이 들어 있는 폴더의 bucket id
     * @param sortBY 정렬 기준 번호 (0~7)
     */
    public List<VideoItem> listVideos(final String directory, int sortBY) {
        // The bucket id is bound as a selection argument rather than joined into the clause, so
        // the value is matched literally.
        final String whereClause = MediaStore.Video.Media.BUCKET_ID + " =?";
        final String[] whereArgs = new String[]{directory};
        // Column order matters: the loop reads values by index 0 to 5 in exactly this order.
        final String[] columns = {
                VideoColumns._ID,
                VideoColumns.SIZE,
                VideoColumns.DATE_MODIFIED,
                VideoColumns.DATA,
                VideoColumns.DISPLAY_NAME,
                VideoColumns.DURATION,
        };
        // An unknown sort number gives a null sort order, which leaves the row order to the
        // provider's default.
        final Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, whereClause, whereArgs, getSort(sortBY));

        final List<VideoItem> tmpVideoList = new ArrayList<VideoItem>();
        while (cursor.moveToNext()) {
            VideoItem item = new VideoItem();
            item.id = cursor.getString(0);
            String size = cursor.getString(1);
            // Two decimals rounded down, so 5000 bytes is 4.8828 KB and shows as 4.88 KB, never
            // rounded up into the next unit.
            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.FLOOR);

            double converted_size = Double.parseDouble(size);
            converted_size = converted_size / 1024;

            // converted_size is in KB here. 1572864 bytes gives 1536 KB, which fails the first
            // test and shows as 1.5 MB. The GB branch divides the KB value twice.
            if (converted_size < 1024)
                size = df.format(converted_size) + " KB";
            else if ((converted_size / 1024) < 1024)
                size = df.format(converted_size / 1024) + " MB";
            else
                size = df.format(converted_size / 1024 / 1024) + " GB";

            item.size = size;

            // DATE_MODIFIED is in seconds since the epoch, so it is scaled to milliseconds for
            // Date and printed in the device's default time zone.
            String seconds = cursor.getString(2);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(Long.parseLong(seconds) * 1000);
            item.date = sdf.format(date);


            item.path = cursor.getString(3);
            item.displayName = cursor.getString(4);

            // Rows without a duration leave item.duration null, so display code must allow for
            // that.
            if (cursor.getString(5) != null) {
                if (formatDuration(cursor.getString(5)) != null) {
                    item.duration = formatDuration(cursor.getString(5));
                }
            }

            tmpVideoList.add(item);
        }
        cursor.close();
        return tmpVideoList;
    }

    /**
     * 동영상 재생시간(ms)을 hh:mm:ss 또는 mm:ss 포맷으로 변환
     */

    public final String formatDuration(String duration) {
        // Example: 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds,
        // printed as 01:02:05. 65000 ms has no full hour and prints as 01:05.
        int time=Integer.parseInt(duration);
        String formatted;
        long hours = TimeUnit.MILLISECONDS.toHours(time);
        long mins = TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time));
        long secs = TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time));

        // Hours appear only when there is at least one full hour, so short clips keep the shorter
        // mm:ss form.
        if (hours >= 1){
            formatted = String.format("%02d:%02d:%02d",
                hours,
                mins,
                secs);
        } else {
            formatted = String.format("%02d:%02d",
                    mins,
                    secs);
        }
        return formatted;
    }

    /**
     * 정렬 기준 번호를 ORDER BY 문자열로 변환
     */

    private String getSort(final int mode) {
        // Each mode pairs a column with a direction. 0 and 1 are newest and oldest by modification
        // date, 2 and 3 longest and shortest, 4 and 5 name ascending and descending, and 6 and 7
        // largest and smallest. For any other number, by stays null.
        String by = null;
        String order = "";
        switch (mode) {
            case 0:
                by = VideoColumns.DATE_MODIFIED;
                order = " DESC";
                break;
            case 1:
                by = VideoColumns.DATE_MODIFIED;
                break;
            case 2:
                by = VideoColumns.DURATION;
                order = " DESC";
                break;
            case 3:
                by = VideoColumns.DURATION;
                break;
            case 4:
                by = VideoColumns.DISPLAY_NAME;
                break;
            case 5:
                by = VideoColumns.DISPLAY_NAME;
                order = " DESC";
                break;
            case 6:
                by = VideoColumns.SIZE;
                order = " DESC";
                break;
            case 7:
                by = VideoColumns.SIZE;
                break;
        }

        return by != null ? by + order : null;
    }
}
