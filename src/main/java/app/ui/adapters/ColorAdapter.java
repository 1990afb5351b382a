/*
 * Fills a RecyclerView with colour swatch cards, one per string in colors, and shows a check icon
 * only on the card whose position equals the theme index stored in AppPreferences. Each bind
 * parses the colour string again and reads the stored index again, so calling notifyDataSetChanged
 * after the index changes moves the check mark.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.AppPreferences;

import mx.player.hd.player.video.videoplayer.hdvideoplayer.R;

public class ColorAdapter extends RecyclerView.Adapter {

    /**
     * Each entry must be a string Color.parseColor accepts, such as "#FF5722"; any other string
     * makes the bind of that row throw IllegalArgumentException.
     */
    public final String[] colors;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public final ColorAdapter adapter = ColorAdapter.this;

        public final CardView cardView;
        public final ImageView checkedIcon;
        /**
         * Rewritten on every bind because RecyclerView reuses holders for other rows.
         */
        public int position;

        public ColorViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.color);
            checkedIcon = itemView.findViewById(R.id.checked);
            itemView.setOnClickListener(new ThemeSelectListener(this));
        }
    }

    public ColorAdapter(androidx.appcompat.app.AppCompatActivity activity, String[] colorList) {
        this.activity = activity;
        this.colors = colorList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.color_card, parent, false);

        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ColorViewHolder) holder).position = position;

        ((ColorViewHolder) holder).cardView.setCardBackgroundColor(Color.parseColor(colors[position]));

        // The stored index is compared with the adapter position, so it has to count from 0 in the
        // same order as colors.
        int currentIndex = AppPreferences.getInstance(activity).getThemeIndex();
        // Both branches set the visibility because a recycled holder keeps the state of the row it
        // showed before. INVISIBLE keeps the icon's space, so the card does not shift.
        if (currentIndex==position) {
            ((ColorViewHolder) holder).checkedIcon.setVisibility(View.VISIBLE);
        } else {
            ((ColorViewHolder) holder).checkedIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
