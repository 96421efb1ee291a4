// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package binder;

public final class ParcelCodecs {
    public static int marker;
}
