/*
 * Provides a base for immutable maps: every mutator throws UnsupportedOperationException, while
 * subclasses supply get, size and the three views. The entry, key and value views are created
 * lazily on first request and cached in transient fields, so after deserialization they are
 * rebuilt on demand. hashCode and toString both work through the entry view.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class ReadOnlyMap implements Map, Serializable {
    public transient ReadOnlySet entries;
    public transient ReadOnlySet keys;
    public transient ReadOnlyCollection values;

    public static ReadOnlyMap copyOf(Map map) {
        // A map that is already a ReadOnlyMap is returned unchanged, unless it is also a
        // SortedMap. Sorted maps are copied through the builder like any other map.
        if ((map instanceof ReadOnlyMap) && !(map instanceof SortedMap)) {
            return (ReadOnlyMap) map;
        }
        Set entrySet = map.entrySet();
        // A Set is always a Collection, so the expected size is the map's entry count. For
        // example, a 3-entry map presizes the builder for 3.
        int expectedSize = entrySet instanceof Collection ? ((Collection) entrySet).size() : 4;
        ReadOnlyMapBuilder builder = new ReadOnlyMapBuilder(expectedSize);
        builder.addEntries(entrySet);
        return builder.build(true);
    }

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // A key counts as present exactly when get returns non-null, so a null value reads as
        // absent.
        return get(obj) != null;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        return getValues().contains(obj);
    }

    public abstract ReadOnlyEntrySet createEntries();

    public abstract ReadOnlyKeySet createKeys();

    public abstract ReadOnlyCollection createValues();

    @Override // java.util.Map
    public abstract Object get(Object obj);

    /**
     * Builds the values view once and caches it for later calls.
     */
    public ReadOnlyCollection getValues() {
        ReadOnlyCollection readOnlyCollection = this.values;
        if (readOnlyCollection != null) {
            return readOnlyCollection;
        }
        ReadOnlyCollection createValues = createValues();
        this.values = createValues;
        return createValues;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        ReadOnlySet readOnlySet = this.entries;
        if (readOnlySet != null) {
            return readOnlySet;
        }
        ReadOnlySet createEntries = createEntries();
        this.entries = createEntries;
        return createEntries;
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        return CollectionHelpers.mapEquals(obj, this);
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        // Returns the default whenever get returns null, which covers both an absent key and a
        // null value.
        return obj3 != null ? obj3 : obj2;
    }

    @Override // java.util.Map
    public final int hashCode() {
        // Builds and caches the entry view when needed, then hashes that set, so the map's hash is
        // the hash of its entries.
        ReadOnlySet readOnlySet = this.entries;
        if (readOnlySet != null) {
            return SetHashing.hashCodeOf(readOnlySet);
        }
        ReadOnlySet createEntries = createEntries();
        this.entries = createEntries;
        return SetHashing.hashCodeOf(createEntries);
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override // java.util.Map
    public final Set keySet() {
        ReadOnlySet readOnlySet = this.keys;
        if (readOnlySet != null) {
            return readOnlySet;
        }
        ReadOnlySet createKeys = createKeys();
        this.keys = createKeys;
        return createKeys;
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = size();
        StringFormatterUtils.checkNonNegative(size, "size");
        // Sizes the buffer at 8 characters per entry, capped at 2^30 before the int cast. For
        // example, 10 entries give a capacity of 80.
        StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        sb.append('{');
        boolean first = true;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            // Writes a comma separator before every entry except the first.
            if (!first) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            first = false;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override // java.util.Map
    public Collection values() {
        return getValues();
    }
}
