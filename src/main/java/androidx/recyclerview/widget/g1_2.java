package androidx.recyclerview.widget;

import android.view.View;

/**
 * The app's name for RecyclerView.ViewHolder.
 */
public abstract class g1_2 extends RecyclerView.ViewHolder {
    public g1_2(View itemView) {
        super(itemView);
    }
}
