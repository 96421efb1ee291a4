/*
 * Caches a category row's name label, image and progress bar, found once by id when the holder is
 * created so binding does not search the row view again.
 */
package app.ringtone.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryName;
    public final ImageView categoryImage;
    public final ProgressBar loadingProgress;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        this.categoryName = itemView.findViewById(R.id.category_name);
        this.categoryImage = itemView.findViewById(R.id.categoryImg);
        // CategoryHolderWrapper hides this bar when the image load finishes or fails.
        this.loadingProgress = itemView.findViewById(R.id.laoding_progress);
    }
}
