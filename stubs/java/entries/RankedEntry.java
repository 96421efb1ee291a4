// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package entries;

public class RankedEntry {
    public int rank;
    public boolean flag;
}
