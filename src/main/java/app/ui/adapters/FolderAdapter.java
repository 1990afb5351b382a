/*
 * Lists media folders in a RecyclerView, with a native ad row after every two folders.
 * getItemViewType marks positions with remainder 2 as ads, onBindViewHolder maps the other
 * positions to folder indices with position - position / 3, and getItemCount must agree with both.
 * Folder rows get their name, thumbnail and videoCount text when bound. Ad rows schedule a
 * FolderAdTask, which leads through FolderAdLoader to FolderAdBinder filling the row.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.media.library.MediaFolder;

import java.util.List;
import java.util.Timer;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<MediaFolder> items;
    /**
     * Index into R.array.colors; FolderAdBinder reads it to colour the ad rows.
     */
    public int colorIndex;

    public static class FolderAdViewHolder extends RecyclerView.ViewHolder {

        public FolderAdViewHolder(View itemView) {
            super(itemView);
        }

    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {

        public final FolderAdapter adapter = FolderAdapter.this;

        public final ImageView thumbnail;
        public final TextView nameView;
        public final TextView durationView;
        public final CardView cardView;
        /**
         * Rewritten on each bind because holders are reused across rows.
         */
        public int position;

        public FolderViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageView2);
            nameView = itemView.findViewById(R.id.name);
            durationView = itemView.findViewById(R.id.duration);
            cardView = itemView.findViewById(R.id.card);

            cardView.setOnClickListener(new OpenItemClickListener(this));
        }

    }

    public FolderAdapter(Context context, List<MediaFolder> items, int colorIndex) {
        this.context = context;
        this.items = items;
        this.colorIndex = colorIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns only 1 or 2, so the null starting value of holder is never
        // returned.
        switch (viewType) {
            case 1:
                View view = inflater.inflate(R.layout.folder_card, parent, false);
                holder = new FolderViewHolder(view);
                break;
            case 2:
                View adview = inflater.inflate(R.layout.folder_native, parent, false);
                holder = new FolderAdViewHolder(adview);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The position is stored for the click listener as the item's index in items: the ad rows
        // before it are not counted.
        if (holder.getItemViewType() == 1) {
            // Worked example: position 4 gives 4 - 1 = 3, and position 7 gives 7 - 2 = 5, which
            // skips the ads at 2 and 5.
            position -= position / 3;
            ((FolderViewHolder) holder).position = position;

            ((FolderViewHolder) holder).nameView.setText(items.get(position).bucketName);
            // Glide loads thumbnailPath asynchronously into the ImageView and replaces whatever a
            // recycled holder was showing.
            com.bumptech.glide.Glide.with(context)
                    .load(items.get(position).thumbnailPath)
                    .into(((FolderViewHolder) holder).thumbnail);
            ((FolderViewHolder) holder).durationView.setText(items.get(position).videoCount);
        }
        else if (holder.getItemViewType() == 2) {
            FolderAdViewHolder adHolder = (FolderAdViewHolder) holder;
            // A fresh builder is made on every bind of an ad row, so scrolling an ad row back into
            // view starts a new request.
            d.c.b.c.a.d_2.a_2 builder = new d.c.b.c.a.d_2.a_2(context, "YOUR_NATIVE_AD_UNIT_ID");
            // The ad is loaded shortly after binding, on the UI thread.
            new Timer().
                    schedule(new FolderAdTask(this, builder, holder),
                            50);
        }
    }


    /**
     * Worked example: 5 folders give 5 + 2 = 7 rows, with ads at 2 and 5 and the last row, 6,
     * showing folder 4. 4 folders give 6 rows, and the last one is an ad.
     */
    @Override
    public int getItemCount() {
        // An ad row follows every two folders and adds to this count.
        return items.size() + items.size() / 2;
    }

    // Every third row is a native ad.
    @Override
    public int getItemViewType(int position) {
        // For example, positions 2, 5 and 8 are ads, while 0, 1, 3 and 4 show folders 0 to 3.
        if ((position) % 3 == 2) {
            return 2;
        }
        return 1;
    }

}
