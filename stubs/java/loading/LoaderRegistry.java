// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package loading;

public interface LoaderRegistry {
    DataLoader build(Class modelClass, Class dataClass);
}
