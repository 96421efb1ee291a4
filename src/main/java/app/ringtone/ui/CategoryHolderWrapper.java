package app.ringtone.ui;

import loader.LoadListener;

/**
 * Holds a CategoryViewHolder as a LoadListener and adds no behaviour of its own.
 */
public final class CategoryHolderWrapper implements LoadListener {

    public final CategoryViewHolder holder;

    public CategoryHolderWrapper(CategoryViewHolder holder) {
        this.holder = holder;
    }
}
