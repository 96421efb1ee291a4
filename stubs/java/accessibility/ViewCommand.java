// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package accessibility;

public interface ViewCommand {
    void onDone();
}
