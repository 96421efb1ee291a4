/*
 * Backs a RecyclerView list in one of two modes, fixed by the constructor used: mode 0 shows
 * Ringtone items for ActivityRingtonesList, with inline banner rows and favourite buttons, and
 * mode 1 shows RingtoneEntry music files for ActivitySelectMusic. The untyped ringtones and
 * allRingtones lists hold whichever element type the mode implies, so every read casts by mode,
 * and getItemViewType, onCreateViewHolder and onBindViewHolder all branch on mode the same way.
 * RingtoneFilter searches the allRingtones snapshot and refills ringtones in place. Row taps go to
 * RingtoneClickListener in mode 0 and to CategoryClickListener in mode 1.
 */
package app.ringtone.ui;

import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityRingtonesList;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone.ActivityRingtoneMaker;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone.ActivitySelectMusic;

import java.util.ArrayList;

import app.ringtone.ui2.RingtoneEntry;
import app.ringtone.ui2.RingtoneViewHolder;
import base.BaseActivity;
import model.Ringtone;

public final class RingtoneAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Mode: 0 = ringtone list, other = music list
     */
    public final int mode;
    /**
     * Typed as BaseActivity but cast to ActivitySelectMusic in mode 1 and to ActivityRingtonesList
     * by RingtoneClickListener in mode 0, so it must be the activity that matches mode.
     */
    public final BaseActivity activity;
    //filter ringtones
    public final RingtoneFilter filter;
    /**
     * Holds a SparseBooleanArray in mode 1 and the ActivityRingtonesList in mode 0; only mode-0
     * code casts it to Context or Activity.
     */
    public final Object context;
    /**
     * The list that is counted and bound; it is the very list the caller passed, so the filter's
     * clear and addAll also change the caller's list.
     */
    public final ArrayList ringtones;
    /**
     * Shallow copy taken at construction; filtering always starts from it, so items added to the
     * caller's list later never show up in search results.
     */
    public final ArrayList allRingtones;


    public RingtoneAdapter2(ActivitySelectMusic activity, ArrayList<RingtoneEntry> allRingtones) {
        super();
        this.mode = 1;
        this.activity = activity;
        this.context = new SparseBooleanArray();
        // RingtoneFilter only stores the adapter and mode here, so creating it before the lists
        // are set is harmless; it reads them only when filtering runs.
        this.filter = new RingtoneFilter(this, mode);

        this.ringtones = allRingtones;
        this.allRingtones = new ArrayList<>(allRingtones);
        ((SparseBooleanArray) this.context).put(0, true);
    }

    /**
     * Needs a mode-1 adapter because it casts to ActivitySelectMusic and RingtoneEntry; the name
     * is displayName up to the first ".mp3" match plus " Cutter", e.g. "song.mp3" gives "song
     * Cutter".
     */
    public static void openCutter(RingtoneAdapter2 adapter, int position) {
        Intent i = new Intent(((ActivitySelectMusic) adapter.activity).context, ActivityRingtoneMaker.class);
        i.putExtra("path", ((RingtoneEntry) adapter.ringtones.get(position)).path);
        i.putExtra("name", ((RingtoneEntry) adapter.ringtones.get(position)).displayName.split(".mp3")[0] + " Cutter");
        ((ActivitySelectMusic) adapter.activity).startActivity(i);
    }

    @Override
    public final int getItemCount() {
        return ringtones.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Mode 0 gives type 1 for banner marker rows and type 2 for ringtone rows; mode 1 always
        // gives 0.
        switch (this.mode) {
            case 0:
                // entries named "applovin" show an inline banner
                return ((Ringtone) ringtones.get(position)).name != null
                        && ((Ringtone) ringtones.get(position)).name.equals("applovin") ? 1 : 2;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                // Type-1 rows are banner holders, so only ringtone rows get data here; isFavourite
                // must be non-null because equals is called on it.
                if (holder.getItemViewType() != 1 && holder instanceof RingtoneViewHolder2) {
                    RingtoneViewHolder2 vh = (RingtoneViewHolder2) holder;
                    vh.nameText.setText(((Ringtone) this.ringtones.get(position)).name);
                    // Any value other than "yes" shows the empty icon.
                    if (((Ringtone) this.ringtones.get(position)).isFavourite.equals("yes")) {
                        vh.favouriteButton.setImageResource(R.drawable.vec_favourite);
                    } else {
                        vh.favouriteButton.setImageResource(R.drawable.vec_favourite_empty);
                    }
                    // Listeners capture the bind-time position, so after the list changes rows
                    // must be rebound, as notifyItemChanged and notifyDataSetChanged do, or taps
                    // would index stale items.
                    vh.favouriteButton.setOnClickListener(new RingtoneClickListener(this, position, 0));
                    vh.layout.setOnClickListener(new RingtoneClickListener(this, position, 1));
                }
                return;
            default:
                if (holder instanceof RingtoneViewHolder) {

                    // set data
                    RingtoneViewHolder rvh = (RingtoneViewHolder) holder;
                    rvh.name.setText(((RingtoneEntry) this.ringtones.get(position)).displayName);

                    // set clicker
                    rvh.layout.setOnClickListener(new CategoryClickListener(this, position, 1));
                }
                return;
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                if (viewType == 1) {
                    // Uses the stored context as a Context, which only mode 0 provides.
                    View bannerView = LayoutInflater.from((Context) context).inflate(R.layout.model_inline_banner, null);
                    return new BannerViewHolder(this, bannerView);
                }
                return new RingtoneViewHolder2(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.model_ringtone, parent, false));
            }
            default: {
                View view;
                RingtoneViewHolder rvh;

                // Attaches to parent only for layout params; RecyclerView adds the view itself.
                view = LayoutInflater.from(((ActivitySelectMusic) activity).context).inflate(R.layout.model_ringtone, parent, false);
                rvh = new RingtoneViewHolder(view);

                return rvh;
            }
        }
    }


    /**
     * In mode 0 the context argument is what RingtoneClickListener and banner inflation cast to
     * Context and Activity.
     */
    public RingtoneAdapter2(ActivityRingtonesList activity, ActivityRingtonesList context, ArrayList<Ringtone> tempList) {
        super();
        this.mode = 0;
        this.activity = activity;
        this.filter = new RingtoneFilter(this, mode);
        this.context = context;
        this.ringtones = tempList;
        this.allRingtones = new ArrayList<>(tempList);

    }

    @Override
    public final Filter getFilter() {
        // The same filter instance is returned on every call.
        return filter;
    }
}
