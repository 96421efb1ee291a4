package app.ringtone.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

import app.ads.admob.AdBannerHelper;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
  public BannerViewHolder(RingtoneAdapter adapter, View itemView) {
    super(itemView);
    // When banners are off, nothing loads and the container stays empty. showNative selects a
    // native ad; otherwise an adaptive banner loads.
    if (AdBannerHelper.showAdxBanner) {
      if (AdBannerHelper.showNative) {
        AdBannerHelper.loadNativeAd(adapter.context, itemView.findViewById(R.id.banner_container));
      }
      else {
        AdBannerHelper.loadAdaptiveBanner(adapter.context, itemView.findViewById(R.id.banner_container));
      }
    }
  }

  /**
   * Loads ads the same way as the first constructor; RingtoneAdapter uses this form for its
   * saved-file list.
   */
  public BannerViewHolder(RingtoneAdapter adapter, View itemView, int run) {
    super(itemView);
    if (AdBannerHelper.showAdxBanner) {
      if (AdBannerHelper.showNative) {
        AdBannerHelper.loadNativeAd(adapter.context, itemView.findViewById(R.id.banner_container));
      }
      else {
        AdBannerHelper.loadAdaptiveBanner(adapter.context, itemView.findViewById(R.id.banner_container));
      }
    }
  }

  public BannerViewHolder(RingtoneAdapter2 adapter, View itemView) {
    super(itemView);
    if (AdBannerHelper.showAdxBanner) {
      if (AdBannerHelper.showNative) {
        // Same flow for RingtoneAdapter2, whose context field is cast to Context before it is
        // passed on; the container is read as a LinearLayout.
        final Context context = (Context) adapter.context;
        final LinearLayout adContainer = itemView.findViewById(R.id.banner_container);
        AdBannerHelper.loadNativeAd(context, adContainer);
      }
      else {
        final Context context = (Context) adapter.context;
        final LinearLayout adContainer = itemView.findViewById(R.id.banner_container);
        AdBannerHelper.loadAdaptiveBanner(context, adContainer);
      }
    }
  }
}
