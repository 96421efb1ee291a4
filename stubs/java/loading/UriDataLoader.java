// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package loading;

public final class UriDataLoader implements DataLoader {
    private final UriFetcherSource fetcherSource;

    public UriDataLoader(UriFetcherSource fetcherSource) {
        this.fetcherSource = fetcherSource;
    }
}
