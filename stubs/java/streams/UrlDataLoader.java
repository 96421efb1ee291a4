// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package streams;

import holders.ValueHolder;

import loading.DataLoader;

public final class UrlDataLoader implements DataLoader {
    private final ValueHolder holder;

    public UrlDataLoader(ValueHolder holder) {
        this.holder = holder;
    }
}
