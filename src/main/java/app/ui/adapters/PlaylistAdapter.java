/*
 * Lists VideoItems with one card per item: a thumbnail loaded by Glide from the item's path, its
 * display name and its duration. Row positions equal list indices, with no extra rows. Each holder
 * gets a ResumeClickListener when created and records its row position on every bind. The player
 * passed to the constructor is kept next to the list.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.library.VideoItem;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.List;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public class PlaylistAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<VideoItem> items;
    /**
     * Not read by the adapter's own methods; each holder reaches it through its adapter field.
     */
    public final SimpleExoPlayer player;

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {

        public final PlaylistAdapter adapter = PlaylistAdapter.this;

        public final ImageView thumbnail;
        public final TextView nameView;
        public final TextView durationView;
        /**
         * Index into items for this row, rewritten on each bind because holders are reused.
         */
        public int position;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumb);
            nameView = itemView.findViewById(R.id.name);
            durationView = itemView.findViewById(R.id.duration);

            itemView.setOnClickListener(new ResumeClickListener(this));
        }

    }

    public PlaylistAdapter(Context context, List<VideoItem> items, SimpleExoPlayer player) {
        this.context = context;
        this.items = items;
        this.player = player;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.playlist_card, parent, false);
        return new PlaylistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((PlaylistViewHolder) holder).position = position;

        // The thumbnail is loaded from the video's own path, not from a separate image. Glide
        // replaces any image left by the row this holder showed before.
        com.bumptech.glide.Glide.with(context)
                .load(items.get(position).path)
                .into(((PlaylistViewHolder) holder).thumbnail);
        ((PlaylistViewHolder) holder).nameView.setText(items.get(position).displayName);
        ((PlaylistViewHolder) holder).durationView.setText(items.get(position).duration);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
