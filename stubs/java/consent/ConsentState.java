// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package consent;

public enum ConsentState {
    UNINITIALIZED,
    DENIED,
    GRANTED
}
