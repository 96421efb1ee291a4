package androidx.recyclerview.widget;

/**
 * The app's name for RecyclerView.Adapter. Subclasses bind either through the g1_2 form or
 * through RecyclerView's own ViewHolder form.
 */
public abstract class f0_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public void onBindViewHolder(g1_2 holder, int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((g1_2) holder, position);
    }
}
