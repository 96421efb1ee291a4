// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package androidx.appcompat.widget;

public interface i3_2 {
}
