// Compile-only stand-in: only app/version/ObjectWrapper names it (what its loader factory role
// builds), in a role no job reaches.
package loading;

public interface DataLoader {
}
