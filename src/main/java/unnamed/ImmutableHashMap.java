/*
 * An immutable map that also serves as its own inverse. Both directions share one array and one
 * size, and differ only in their hash table and in an offset of 0 or 1 passed to lookups and
 * views. The main constructor builds both tables with HashHelper.build and throws any error either
 * build reports. Values are served as the inverse's key set.
 */
package unnamed;

import java.util.Collection;

public final class ImmutableHashMap<K, V> extends ImmutableMap<K, V> {
    public static final ImmutableHashMap<Object, Object> EMPTY = new ImmutableHashMap<>();
    public final transient Object[] keysAndValues;
    public final transient ImmutableHashMap<V, K> inverse;
    public final transient int offset;
    public final transient int size;
    public final transient Object table;

    public ImmutableHashMap() {
        this.table = null;
        this.keysAndValues = new Object[0];
        this.offset = 0;
        this.size = 0;
        // The empty map is its own inverse, so its values view is its own key set.
        this.inverse = (ImmutableHashMap) this;
    }

    public ImmutableHashMap(int size, Object[] keysAndValues) {
        int tableSize;
        this.keysAndValues = keysAndValues;
        this.size = size;
        this.offset = 0;
        // Maps with zero or one entry use a table size of 0 instead of calling chooseTableSize.
        if (size >= 2) {
            tableSize = ImmutableSet.chooseTableSize(size);
        } else {
            tableSize = 0;
        }
        Object keyTable = HashHelper.build(keysAndValues, size, tableSize, 0);
        // A build result that is an Object[] is a failure report, not a table; its element at
        // index 2 becomes the thrown exception, so no map is produced.
        if (keyTable instanceof Object[]) {
            throw ((ConstructionError) ((Object[]) keyTable)[2]).toException();
        }
        this.table = keyTable;
        Object inverseTable = HashHelper.build(keysAndValues, size, tableSize, 1);
        if (inverseTable instanceof Object[]) {
            throw ((ConstructionError) ((Object[]) inverseTable)[2]).toException();
        }
        // The inverse gets the second table and a reference back to this map, so each map's
        // inverse field points at the other.
        this.inverse = new ImmutableHashMap<>(inverseTable, keysAndValues, size, this);
    }

    /**
     * Builds the inverse side; offset is fixed at 1 whatever table is passed.
     */
    public ImmutableHashMap(Object table, Object[] keysAndValues, int size, ImmutableHashMap<V, K> inverse) {
        this.table = table;
        this.keysAndValues = keysAndValues;
        this.offset = 1;
        this.size = size;
        this.inverse = inverse;
    }

    @Override
    public final EntrySet createEntries() {
        return new EntrySet(this, this.keysAndValues, this.offset, this.size);
    }

    @Override
    public final KeySet createKeys() {
        return new KeySet(this, new KeyList(this.keysAndValues, this.offset, this.size));
    }

    @Override
    public final ImmutableCollection createValues() {
        // values and getValues never reach this, because they return the inverse's key set.
        throw new AssertionError("should never be called");
    }

    @Override
    public final ImmutableCollection getValues() {
        // Created lazily on the inverse and stored there, so later calls and the inverse's own
        // keys view reuse the same set.
        ImmutableHashMap<V, K> inverse = this.inverse;
        ImmutableSet keys = inverse.keys;
        if (keys == null) {
            keys = inverse.createKeys();
            inverse.keys = keys;
        }
        return keys;
    }

    @Override
    public final V get(Object key) {
        // Looks the key up through this side's table and offset; an absent key yields null.
        V value = (V) HashHelper.lookup(this.table, this.keysAndValues, this.size, this.offset, key);
        if (value == null) {
            return null;
        }
        return value;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Collection<V> values() {
        ImmutableHashMap<V, K> inverse = this.inverse;
        ImmutableSet keys = inverse.keys;
        if (keys == null) {
            keys = inverse.createKeys();
            inverse.keys = keys;
        }
        return keys;
    }
}
