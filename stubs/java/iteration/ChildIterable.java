// Stand-in for the Firebase Realtime Database's walk over a snapshot's children.
package iteration;

import database.Snapshot;

import java.util.Iterator;
import java.util.Map;

/**
 * The children of parent as snapshots, one per (key, value) entry of it (an iterator from
 * parent.indexed.iterator()). It wraps that one iterator, so it can be walked once.
 */
public class ChildIterable implements Iterable<Snapshot> {
    private final Snapshot parent;
    private final Iterator<Map.Entry<String, Object>> it;

    public ChildIterable(Snapshot parent, Iterator<Map.Entry<String, Object>> it) {
        this.parent = parent;
        this.it = it;
    }

    @Override
    public Iterator<Snapshot> iterator() {
        return new Iterator<Snapshot>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Snapshot next() {
                Map.Entry<String, Object> child = it.next();
                return new Snapshot(parent.reference.child(child.getKey()), child.getValue());
            }
        };
    }
}
