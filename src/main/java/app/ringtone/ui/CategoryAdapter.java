/*
 * Binds a list of category entries to rows. Each row shows the entry's name, loads the image at
 * its link with Glide, and hands image clicks to CategoryClickListener with the row position. The
 * list is raw and each element is cast to Ringtone, so any other element type fails with
 * ClassCastException at bind time.
 */
package app.ringtone.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import model.Ringtone;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityCategories;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList categories;
    public final Context context;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Only CategoryViewHolder rows are filled, and onCreateViewHolder makes only those. The
        // click listener captures the position at bind time and keeps that index until the row is
        // bound again.
        if (viewHolder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) viewHolder).categoryName.setText(((Ringtone) this.categories.get(position)).name);
            // The row's progress view hides when the load ends, whether it succeeded or not.
            Glide.with(this.context)
                    .load(((Ringtone) categories.get(position)).link)
                    .listener(new CategoryHolderWrapper((CategoryViewHolder) viewHolder))
                    .into(((CategoryViewHolder) viewHolder).categoryImage);
            ((CategoryViewHolder) viewHolder).categoryImage.setOnClickListener(new CategoryClickListener(this, position, 0));
        }
    }

    @Override
    public final int getItemCount() {
        // The row count reads the list's size directly, so the adapter must be notified after the
        // list changes.
        return this.categories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.model_category, viewGroup, false));
    }

    public CategoryAdapter(ActivityCategories activityCategories, ArrayList arrayList) {
        this.context = activityCategories;
        this.categories = arrayList;
    }
}
