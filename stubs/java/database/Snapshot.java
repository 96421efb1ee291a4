// Stand-in for the Firebase Realtime Database's data snapshot: the value of one node at the time
// it was read, and the reference it was read from.
package database;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import realtime.DatabaseNode;

public class Snapshot {
    /** The node's value, with its children in key order. */
    public final Indexed indexed;
    /** Where the value was read; its key is the node's key. */
    public final DatabaseNode reference;

    public Snapshot(DatabaseNode reference, Object value) {
        this.reference = reference;
        this.indexed = new Indexed(reference.getKey(), value);
    }

    /** A node (its key and value) whose children can be walked in key order. */
    public static class Indexed {
        /**
         * The node's key and value. The value is a Map for a node with children, else a String,
         * Number, Boolean or List, or null for an absent node.
         */
        public final Map.Entry<String, Object> node;

        Indexed(String key, Object value) {
            this.node = new AbstractMap.SimpleImmutableEntry<>(key, value);
        }

        /** The children as (key, value) entries sorted by key; none for a leaf or absent node. */
        @SuppressWarnings("unchecked")
        public Iterator<Map.Entry<String, Object>> iterator() {
            Object value = node.getValue();
            if (!(value instanceof Map)) {
                return Collections.emptyIterator();
            }
            // Keys sort as plain strings here ("10" before "2"), unlike the Realtime Database,
            // which puts keys that look like integers first, in numeric order.
            return new TreeMap<>((Map<String, Object>) value).entrySet().iterator();
        }
    }
}
