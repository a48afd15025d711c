/*
 * IterationSafeMap that finds nodes through a HashMap index instead of walking the list.
 */
package iterablemap;

import java.util.HashMap;

public final class FastIterableMap<K, V> extends IterationSafeMap<K, V> {
    public final HashMap<K, Node<K, V>> index = new HashMap<>();

    @Override  // iterablemap.IterationSafeMap
    public final Node<K, V> find(K key) {
        return this.index.get(key);
    }

    @Override  // iterablemap.IterationSafeMap
    public final V remove(K key) {
        // super.remove looks the node up through this find, which reads the index, so the key must
        // leave the index only afterwards. If it left first, the node would never be unlinked.
        V v = super.remove(key);
        this.index.remove(key);
        return v;
    }
}
