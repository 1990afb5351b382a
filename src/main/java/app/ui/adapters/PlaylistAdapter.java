package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.library.VideoItem;

import d.c.b.b.f0;

import java.util.List;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

/**
 * Plain list of videos with no ad rows, so every position maps straight to items.
 */
public class PlaylistAdapter extends RecyclerView.e_2 {

    public final Context context;
    public final List<VideoItem> items;
    public final f0 callback;

    public class PlaylistViewHolder extends RecyclerView.a0 {

        public final ImageView thumbnail;
        public final TextView nameView;
        public final TextView durationView;
        public int position;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumb);
            nameView = itemView.findViewById(R.id.name);
            durationView = itemView.findViewById(R.id.duration);

            // The holder is passed so the listener can read the position stored at bind time.
            itemView.setOnClickListener(new ResumeClickListener(this));
        }

    }

    public PlaylistAdapter(Context context, List<VideoItem> items, f0 callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public RecyclerView.a0 e(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.playlist_card, parent, false);
        return new PlaylistViewHolder(view);
    }

    @Override
    public void d(final RecyclerView.a0 holder, int position) {
        ((PlaylistViewHolder) holder).position = position;

        // The thumbnail is loaded from the video's path, as in VideoListAdapter.
        d.b.a.b_2.d(context)
                .k(items.get(position).path)
                .u(((PlaylistViewHolder) holder).thumbnail);
        ((PlaylistViewHolder) holder).nameView.setText(items.get(position).displayName);
        ((PlaylistViewHolder) holder).durationView.setText(items.get(position).duration);
    }

    @Override
    public int a() {
        // Counts the caller's list as held by reference, so later changes to it are reflected
        // here.
        return items.size();
    }

}
