/*
 * Keeps map entries in a PriorityQueue ordered by an EntryComparator and reads their keys back out
 * in the reverse of that order. capacity is stored and is used here only to size the queue's
 * initial array as capacity + 1.
 */
package app.core;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.Map;
import java.util.PriorityQueue;

public class PriorityEntryQueue<K,V> {
    public final PriorityQueue<Map.Entry<K,V>> entries;
    public final int capacity;
    static {
        new PriorityEntryQueue( 0, null ) {};
    }
    /**
     * Casts both arguments to Comparable, so values that aren't Comparable raise
     * ClassCastException.
     */
    public static final Comparator NATURAL_ORDER = new Comparator() {
        @Override
        public final int compare(Object left, Object right) {
            return ((Comparable) left).compareTo( (Comparable) right );
        }
    };
    public PriorityEntryQueue(int capacity, EntryComparator comparator) {
        this.capacity = capacity;
        this.entries = new PriorityQueue<>( capacity+1, comparator );
    }
    /**
     * Copies the queue so the stored entries stay in place. It then drains the copy smallest first
     * and prepends each key, so the list ends up largest first; priorities 1, 5, 3 give the keys
     * for 5, 3, 1.
     */
    public final LinkedList sortedKeys() {
        PriorityQueue queue = new PriorityQueue<>( entries );
        LinkedList list = new LinkedList<>();
        while ( queue.size()>0 )
            list.addFirst( ((Map.Entry)queue.remove()).getKey() );
        return list;
    }
}
