// Compile-only stand-in: only app/version/ObjectWrapper names it (an item of its pool role), in a
// role no job reaches.
package pooling;

public final class PooledItem {
}
