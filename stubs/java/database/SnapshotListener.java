// Stand-in for the Firebase Realtime Database's value listener.
package database;

/** Gets the snapshot of a node, on the main thread. */
public interface SnapshotListener {
    void applyResults(Snapshot snapshot);
}
