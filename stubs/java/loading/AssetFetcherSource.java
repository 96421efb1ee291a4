// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package loading;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.k_2;

public interface AssetFetcherSource {
    k_2 buildFileFetcher(AssetManager assetManager, String path);
}
