/*
 * Map view whose get and remove pass each key and its stored value through a BinaryFunction before
 * returning. size, containsKey, keySet and clear act on the delegate directly. Entry and value
 * views are built over this map, and the delegate must not be null.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class TransformedMap extends AbstractMap {
    public final Map delegate;
    public final BinaryFunction transformer;

    public TransformedMap(Map map, BinaryFunction binaryFunction) {
        map.getClass();
        this.delegate = map;
        this.transformer = binaryFunction;
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        return this.delegate.containsKey(obj);
    }

    @Override
    public final Set entrySet() {
        return new EntrySetView(this, 1);
    }

    @Override
    public final Object get(Object obj) {
        Map map = this.delegate;
        Object value = map.get(obj);
        // A stored null is told apart from an absent key: a key mapped to null still goes through
        // the transformer, while an absent key returns null without calling it.
        if (value != null || map.containsKey(obj)) {
            return this.transformer.apply(obj, value);
        }
        return null;
    }

    @Override
    public final Set keySet() {
        return this.delegate.keySet();
    }

    @Override
    public final Object remove(Object obj) {
        Map map = this.delegate;
        if (map.containsKey(obj)) {
            // The removed raw value is transformed before it is returned. An absent key returns
            // null, with no removal and no call to the transformer.
            return this.transformer.apply(obj, map.remove(obj));
        }
        return null;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Collection values() {
        return new ValuesView(this);
    }
}
