// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package loading;

import android.content.res.AssetManager;

public final class AssetDataLoader implements DataLoader {
    private final AssetManager assetManager;
    private final AssetFetcherSource fetcherSource;

    public AssetDataLoader(AssetManager assetManager, AssetFetcherSource fetcherSource) {
        this.assetManager = assetManager;
        this.fetcherSource = fetcherSource;
    }
}
