/*
 * Ordered map kept as a doubly linked list of Node entries between head and tail. find scans the
 * list for an equal key. remove unlinks a node and first tells every live iterator, so an iterator
 * can step off a node before its links are cleared. Iterators are held as weak keys, so an
 * unreferenced iterator drops out without explicit deregistration. iterator() returns a
 * ForwardIterator from head to tail and registers it. equals, hashCode and toString all go through
 * iterator() and so register iterators too.
 */
package iterablemap;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterationSafeMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Node<K, V> head;
    /**
     * The values are only placeholders (false); the key set is the list of listeners to notify.
     */
    public final WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * Counts the nodes; remove lowers it only when the key is found.
     */
    public int size = 0;
    public Node<K, V> tail;

    /**
     * Walks along next from its start node toward its end node, and steps back along previous when
     * the end node is removed.
     */
    public static final class ForwardIterator<K, V> extends LinkedIterator<K, V> {
        public ForwardIterator(Node<K, V> entry, Node<K, V> entry2) {
            super(entry, entry2);
        }

        @Override  // iterablemap.IterationSafeMap$LinkedIterator
        public final Node<K, V> backwardNode(Node<K, V> entry) {
            return entry.previous;
        }

        @Override  // iterablemap.IterationSafeMap$LinkedIterator
        public final Node<K, V> forwardNode(Node<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * Reverses the directions: it advances along previous, so its start node lies later in the
     * list than its end node.
     */
    public static final class BackwardIterator<K, V> extends LinkedIterator<K, V> {
        public BackwardIterator(Node<K, V> entry, Node<K, V> entry2) {
            super(entry, entry2);
        }

        @Override  // iterablemap.IterationSafeMap$LinkedIterator
        public final Node<K, V> backwardNode(Node<K, V> entry) {
            return entry.next;
        }

        @Override  // iterablemap.IterationSafeMap$LinkedIterator
        public final Node<K, V> forwardNode(Node<K, V> entry) {
            return entry.previous;
        }
    }

    /**
     * An immutable entry. Key and value must be non-null, because equals, hashCode and toString
     * call methods on them.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        public Node<K, V> next;
        public final K key;
        public Node<K, V> previous;
        public final V value;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if(obj == this) {
                return true;
            }
            if(!(obj instanceof Node)) {
                return false;
            }
            Node entry = (Node)obj;
            return this.key.equals(entry.key) && this.value.equals(entry.value);
        }

        @Override  // java.util.Map$Entry
        public final K getKey() {
            return this.key;
        }

        @Override  // java.util.Map$Entry
        public final V getValue() {
            return this.value;
        }

        @Override
        public final int hashCode() {
            // Matches the Map.Entry rule: for key hash 6 and value hash 3 the result is 5.
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override  // java.util.Map$Entry
        public final V setValue(V v) {
            // Entries are read-only, so a value can only change by removing and re-adding the key.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return this.key + "=" + this.value;
        }
    }

    /**
     * Iterates from cursor to end inclusive and keeps both valid when nodes are removed during
     * iteration.
     */
    public abstract static class LinkedIterator<K, V> extends RemovalListener<K, V> implements Iterator {
        /**
         * cursor is the node next() will return, or null once iteration is done; end is the last
         * node to return.
         */
        public Node<K, V> cursor;
        public Node<K, V> end;

        public LinkedIterator(Node<K, V> entry, Node<K, V> entry2) {
            this.end = entry2;
            this.cursor = entry;
        }

        public abstract Node<K, V> backwardNode(Node<K, V> entry);

        public abstract Node<K, V> forwardNode(Node<K, V> entry);

        @Override  // java.util.Iterator
        public final boolean hasNext() {
            return this.cursor != null;
        }

        @Override  // java.util.Iterator
        public final Object next() {
            Node<K, V> entry = this.cursor;
            Node<K, V> last = this.end;
            // With list A,B,C and end C, next returns A, then B, then C; at C, cursor equals end
            // and becomes null, so hasNext is false.
            this.cursor = entry != last && last != null ? this.forwardNode(entry) : null;
            return entry;
        }

        // Moves the cursor and end off an entry that is being removed from the map.
        @Override  // iterablemap.IterationSafeMap$RemovalListener
        public final void onEntryRemoved(Node<K, V> entry) {
            // Removing the only node left to visit ends the iteration.
            if(this.end == entry && entry == this.cursor) {
                this.cursor = null;
                this.end = null;
            }
            Node<K, V> last = this.end;
            if(last == entry) {
                // Example: when end C is removed from A,B,C, end moves back to B, so B becomes the
                // last node returned.
                this.end = this.backwardNode(last);
            }
            Node<K, V> current = this.cursor;
            if(current == entry) {
                Node<K, V> newEnd = this.end;
                // Steps past the removed node, or finishes if it was the end; removing B at cursor
                // B with end C moves cursor to C.
                this.cursor = current != newEnd && newEnd != null ? this.forwardNode(current) : null;
            }
        }
    }

    public abstract static class RemovalListener<K, V> {
        public abstract void onEntryRemoved(Node<K, V> entry);
    }

    /**
     * Iterator that starts before the head and reads next live at each step, so it also sees nodes
     * linked in after it was created.
     */
    public final class SafeIteratorWithHead extends RemovalListener<K, V> implements Iterator {
        public Node<K, V> cursor;
        public boolean beforeStart = true;

        @Override  // java.util.Iterator
        public final boolean hasNext() {
            if(this.beforeStart) {
                return IterationSafeMap.this.head != null;
            }
            Node<K, V> entry = this.cursor;
            // After the first step, more remain only while the current node has a successor.
            return entry != null && entry.next != null;
        }

        @Override  // java.util.Iterator
        public final Object next() {
            if(this.beforeStart) {
                this.beforeStart = false;
                this.cursor = IterationSafeMap.this.head;
            }
            else {
                Node<K, V> entry = this.cursor;
                this.cursor = entry == null ? null : entry.next;
            }
            return this.cursor;
        }

        @Override  // iterablemap.IterationSafeMap$RemovalListener
        public final void onEntryRemoved(Node<K, V> entry) {
            Node<K, V> entry1 = this.cursor;
            if(entry == entry1) {
                // Removing the current node moves cursor back to its predecessor. If there is
                // none, as with the head, the iterator returns to before the start and the next
                // call yields the new head.
                entry1 = this.cursor.previous;
                this.cursor = entry1;
                this.beforeStart = entry1 == null;
            }
        }
    }

    public V remove(K key) {
        // A missing key returns null and leaves size and links unchanged.
        Node<K, V> entry = this.find(key);
        if(entry == null) {
            return null;
        }
        --this.size;
        // Listeners run before unlinking, while the removed node's previous and next still point
        // at its neighbours.
        if(!this.iterators.isEmpty()) {
            for(RemovalListener<K, V> listener : this.iterators.keySet()) {
                listener.onEntryRemoved(entry);
            }
        }
        Node<K, V> entry1 = entry.previous;
        if(entry1 != null) {
            entry1.next = entry.next;
        }
        else {
            // Removing the head makes its successor the new head.
            this.head = entry.next;
        }
        Node<K, V> entry2 = entry.next;
        if(entry2 != null) {
            entry2.previous = entry1;
        }
        else {
            // Removing the tail makes its predecessor the new tail; removing the sole node clears
            // both.
            this.tail = entry1;
        }
        // Clearing the links detaches the node fully.
        entry.next = null;
        entry.previous = null;
        return entry.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }
        if(!(obj instanceof IterationSafeMap)) {
            return false;
        }
        IterationSafeMap other = (IterationSafeMap)obj;
        // Maps with different sizes are unequal without any walk.
        if(this.size != other.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator = this.iterator();
        Iterator otherIterator = other.iterator();
        // Entries are compared pairwise in list order, so [a=1, b=2] and [b=2, a=1] are not equal.
        while(iterator.hasNext() && otherIterator.hasNext()) {
            Map.Entry<K, V> entry = iterator.next();
            Object otherEntry = otherIterator.next();
            if(entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
                return false;
            }
        }
        // Both walks must end together for the maps to be equal.
        return !iterator.hasNext() && !otherIterator.hasNext();
    }

    public Node<K, V> find(K key) {
        Node<K, V> entry;
        // Linear scan from head; returns the first node whose key equals the argument, or null
        // when none does.
        for(entry = this.head; entry != null; entry = entry.next) {
            if(entry.key.equals(key)) {
                break;
            }
        }
        return entry;
    }

    @Override
    public final int hashCode() {
        Iterator<Map.Entry<K, V>> iterator = this.iterator();
        int hash = 0;
        while(iterator.hasNext()) {
            // Summing entry hashes makes the result independent of order; an empty map gives 0.
            hash += iterator.next().hashCode();
        }
        return hash;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // end is taken from tail now, so the iterator stops at that node even when more nodes
        // follow later.
        ForwardIterator<K, V> iterator = new ForwardIterator<>(this.head, this.tail);
        this.iterators.put(iterator, false);
        return iterator;
    }

    @Override
    public final String toString() {
        // Produces "[k1=v1, k2=v2]"; an empty map gives "[]".
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = this.iterator();
        while(iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if(iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
