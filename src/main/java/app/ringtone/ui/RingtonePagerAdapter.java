package app.ringtone.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import pager.BasePagerAdapter;

import java.util.ArrayList;

/**
 * The page count equals the size of items, so an empty list gives no pages.
 */
public final class RingtonePagerAdapter extends BasePagerAdapter {
    public final Context context;
    public final ArrayList items;
    public final LayoutInflater inflater;
    public View currentView;

    public RingtonePagerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        // The inflater is fetched once from the given context and reused for every page.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
