package app.ringtone.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.g1_2;

import app.ringtone.model.Ringtone;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityCategories;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

import java.util.ArrayList;

/**
 * Binds each category name and loads the image at its link into the row with Glide.
 */
public final class CategoryAdapter extends f0_2 {
    public final ArrayList categories;
    public final Context context;

    @Override
    public final void onBindViewHolder(g1_2 viewHolder, final int i) {
        if (viewHolder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) viewHolder).categoryName.setText(((Ringtone) this.categories.get(i)).name);
            com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.d(this.context);
            String link = ((Ringtone) categories.get(i)).link;
            // getClass() throws NullPointerException here if requestManager is null.
            requestManager.getClass();
            com.bumptech.glide.m_2 requestBuilder = ((com.bumptech.glide.m_2) new com.bumptech.glide.m_2(requestManager.a, requestManager, Drawable.class, requestManager.b).w(link).d(l3.p_2.a)).v(new CategoryHolderWrapper((CategoryViewHolder) viewHolder));
            requestBuilder.getClass();
            b4.m_2.a();
            final ImageView imageView = ((CategoryViewHolder) viewHolder).categoryImage;
            m4.b_2.g(imageView);
            x3.a_2 options;
            // Pick a transformation matching the image view's scale type
            if (!x3.a_2.f(requestBuilder.a, 2048) && requestBuilder.n && imageView.getScaleType() != null) {
                switch (imageView.getScaleType()) {
                    case CENTER_CROP:
                        options = requestBuilder.clone().g(s3.n_2.c, new s3.h_2());
                        break;
                    case CENTER_INSIDE:
                        options = requestBuilder.clone().g(s3.n_2.b, new s3.i_2());
                        // CENTER_INSIDE, the FIT_ types and FIT_XY set y to true; CENTER_CROP does
                        // not.
                        options.y = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = requestBuilder.clone().g(s3.n_2.a, new s3.t_2());
                        options.y = true;
                        break;
                    case FIT_XY:
                        options = requestBuilder.clone().g(s3.n_2.b, new s3.i_2());
                        options.y = true;
                        break;
                    // Other scale types, such as CENTER and MATRIX, keep the builder unchanged.
                    default:
                        options = requestBuilder;
                        break;
                }
            } else {
                options = requestBuilder;
            }
            requestBuilder.D.c.getClass();
            Class cls = requestBuilder.C;
            Class bitmapClass = Bitmap.class;
            // The target depends on the requested class: Bitmap uses mode 0, any Drawable subtype
            // uses mode 1, and any other class throws IllegalArgumentException.
            if (bitmapClass.equals(cls)) {
                requestBuilder.u(new y3.b_2(imageView, 0), options);
            } else if (Drawable.class.isAssignableFrom(cls)) {
                requestBuilder.u(new y3.b_2(imageView, 1), options);
            } else {
                StringBuilder stringBuilder = new StringBuilder("Unhandled class: ");
                stringBuilder.append(cls);
                stringBuilder.append(", try .as*(Class).transcode(ResourceTranscoder)");
                throw new IllegalArgumentException(stringBuilder.toString());
            }
            ((CategoryViewHolder) viewHolder).categoryImage.setOnClickListener(new CategoryClickListener(this, i, 0));
        }
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final g1_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.model_category, viewGroup, false));
    }

    /**
     * The list is kept by reference, not copied.
     */
    public CategoryAdapter(ActivityCategories activityCategories, ArrayList arrayList) {
        this.context = activityCategories;
        this.categories = arrayList;
    }
}
