package app.ringtone.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener of a category row's image: hides the row's progress view when the load ends and
 * leaves the image to Glide.
 */
public final class CategoryHolderWrapper implements RequestListener<Drawable> {

    public final CategoryViewHolder holder;

    public CategoryHolderWrapper(CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.loadingProgress.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.loadingProgress.setVisibility(View.GONE);
        return false;
    }
}
