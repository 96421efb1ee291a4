// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package checks;

public interface ValueCheck {
    boolean handles(double value);
}
