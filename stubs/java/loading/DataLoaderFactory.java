// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package loading;

public interface DataLoaderFactory {
    DataLoader createLoader(LoaderRegistry registry);
}
