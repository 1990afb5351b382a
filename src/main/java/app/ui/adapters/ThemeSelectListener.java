/*
 * Saves the tapped color's position as the "theme" preference. It then refreshes the color list
 * and recreates the activity.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.style.AppPreferences;

public final class ThemeSelectListener implements View.OnClickListener {
    public final ColorAdapter.ColorViewHolder holder;

    public ThemeSelectListener(ColorAdapter.ColorViewHolder holder) {
        this.holder = holder;
    }

    public final void onClick(View v) {
        ColorAdapter.ColorViewHolder viewHolder = this.holder;
        AppPreferences preferences = AppPreferences.getInstance(viewHolder.adapter.activity);
        int position = viewHolder.position;
        // commit() writes synchronously, so the new index is saved before recreate() rebuilds the
        // activity.
        preferences.prefs.edit().putInt("theme", position).commit();
        // The refresh runs first, before the activity is rebuilt.
        viewHolder.adapter.notifyDataSetChanged();
        viewHolder.adapter.activity.recreate();
    }
}
