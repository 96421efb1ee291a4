// Stand-in for a minified WorkManager class that the Audience Network rewarded adapter takes as its
// third constructor argument; nothing is called on it.
package androidx.work;

public class p_2 {
}
