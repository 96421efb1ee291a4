// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package graphics;

public interface RankExtractor {
    int getRank(Object obj);

    boolean isFlagSet(Object obj);
}
