/*
 * Set-like view over an mn3 instance, with the mode chosen by a. Mode 0 tests a Map.Entry by
 * looking up its key and comparing values; any other mode tests plain key membership. Size comes
 * from the mn3's b field in both modes. Iteration passes the mn3's a field and eight fresh gb5
 * objects, built with 0 or 1 depending on the mode, to un3.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class tn3 extends i2 implements e12 {
    public final int a;
    public final mn3 b;

    public tn3(mn3 map, int kind) {
        super();
        this.a = kind;
        this.b = map;
    }

    @Override
    public final int a() {
        // Both branches return the same field, so the size does not depend on the mode.
        switch (this.a) {
            case 0:
                this.b.getClass();
                return this.b.b;
            default:
                this.b.getClass();
                return this.b.b;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.a) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                mn3 map = this.b;
                Object value = map.get(entry.getKey());
                // A null from get is ambiguous, so a null entry value is confirmed with
                // containsKey. For example, key k mapped to null matches (k, null), but (k, null)
                // with k absent does not.
                if (value != null) {
                    return value.equals(entry.getValue());
                }
                if (entry.getValue() == null) {
                    return map.containsKey(entry.getKey());
                }
                return false;
            default:
                return this.b.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.a) {
            case 0:
                eb5 root = this.b.a;
                // Each call builds its own array, so separate iterators never share gb5 objects.
                fb5[] iterators = new fb5[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new gb5(0);
                }
                return new un3(root, iterators);
            default:
                eb5 root2 = this.b.a;
                fb5[] iterators2 = new fb5[8];
                for (int i2 = 0; i2 < 8; i2++) {
                    iterators2[i2] = new gb5(1);
                }
                return new un3(root2, iterators2);
        }
    }
}
