package collection;

import java.util.HashMap;

/**
 * A map holding one or two entries, for request parameters.
 */
public class HashMapFactory {

    public static <K, V> HashMap<K, V> create(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <K, V> HashMap<K, V> create(K key, V value, K key2, V value2) {
        HashMap<K, V> map = create(key, value);
        map.put(key2, value2);
        return map;
    }
}
