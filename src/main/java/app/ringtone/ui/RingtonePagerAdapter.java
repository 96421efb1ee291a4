/*
 * Supplies the pages of a ringtone pager from a shared list of Ringtone entries and remembers the
 * view the pager last made primary.
 */
package app.ringtone.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

import app.ads.admob.AdBannerHelper;
import model.Ringtone;
import pager.BasePagerAdapter;

import java.util.ArrayList;

/**
 * The page count equals the size of items, so an empty list gives no pages. A page shows its
 * ringtone's name, or an inline banner for an "applovin" entry.
 */
public final class RingtonePagerAdapter extends BasePagerAdapter {
    public final Context context;
    public final ArrayList items;
    public final LayoutInflater inflater;
    public View currentView;

    public RingtonePagerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        // Fetched once from the context's system service and reused for every page.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated against the container to get layout parameters but not attached, because
        // addView below attaches it exactly once.
        View page = inflater.inflate(R.layout.model_ringtone_page, container, false);
        Ringtone ringtone = (Ringtone) items.get(position);
        if (ringtone.link.equals("applovin")) {
            AdBannerHelper.loadAdaptiveBanner(context, page.findViewById(R.id.banner_container));
        } else {
            ((TextView) page.findViewById(R.id.ringtone_page_name)).setText(ringtone.name);
        }
        container.addView(page);
        // The page view itself is the key object the pager passes back to setPrimaryItem.
        return page;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Updated on every primary-item report, so it holds the page the pager currently treats as
        // primary.
        currentView = (View) object;
    }
}
