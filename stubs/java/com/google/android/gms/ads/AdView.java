// Stand-in for the Google Mobile Ads SDK's AdView: the banner view the app creates; all of its work
// is in BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
