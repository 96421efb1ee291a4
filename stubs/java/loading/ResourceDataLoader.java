// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package loading;

import android.content.res.Resources;

public final class ResourceDataLoader implements DataLoader {
    private final Resources resources;
    private final DataLoader uriLoader;

    public ResourceDataLoader(Resources resources, DataLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
