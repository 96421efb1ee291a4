// Stand-in for the Firebase Realtime Database: the tree is the JSON document at the URL in system
// property firebase.database.url, read afresh each time a listener is added (see DatabaseNode).
package realtime;

/**
 * Entry point: hands out references to paths of the tree. It keeps no state, so one instance
 * serves every screen and every test.
 */
public class RealtimeDatabase {
    private static final RealtimeDatabase instance = new RealtimeDatabase();

    /**
     * Needs no initialized AppRegistry, unlike FirebaseDatabase.getInstance, which throws without
     * a default app.
     */
    public static RealtimeDatabase getInstance() {
        return instance;
    }

    /** A reference to the node at path, slash-separated from the root ("RingtonesList"). */
    public DatabaseNode getReference(String path) {
        return new DatabaseNode(path);
    }
}
