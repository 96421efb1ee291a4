// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches. Glide's
// stream fetcher of an asset path; the kind (0 there) is not used.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class k_2 extends StreamAssetPathFetcher {

    public k_2(AssetManager assetManager, String path, int kind) {
        super(assetManager, path);
    }
}
