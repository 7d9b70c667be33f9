/*
 * Presents a map as if its null-key entry did not exist for reads, while writes go straight
 * through.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Map view that hides the entry stored under the null key. */
public final class NullKeyHidingMap extends DelegatingObject implements Map {
   public final Map delegate;

   public NullKeyHidingMap(Map delegate) {
      super(20);
      this.delegate = delegate;
   }

   @Override
   public final Object getDelegate() {
      return this.delegate;
   }

   @Override
   public final Set entrySet() {
      // Iterating or removing through this view skips the null-key entry.
      return SetFilters.filter(this.delegate.entrySet(), new FilterPredicate(0));
   }

   @Override
   public final boolean isEmpty() {
      Map map = this.delegate;
      // For example, a delegate holding only a null-key entry reports empty here.
      return map.isEmpty() || map.size() == 1 && map.containsKey(null);
   }

   @Override
   public final Object get(Object key) {
      // A null key always reads as absent, even when the delegate holds a value for it. Other
      // values are cast to List, so a non-List value throws ClassCastException.
      if (key == null) {
         return null;
      }
      return (List) this.delegate.get(key);
   }

   @Override
   public final boolean containsKey(Object key) {
      return key != null && this.delegate.containsKey(key);
   }

   @Override
   public final Set keySet() {
      return SetFilters.filter(this.delegate.keySet(), new FilterPredicate(1));
   }

   @Override
   public final boolean containsValue(Object value) {
      // Scans the filtered entries, so a value stored only under the null key is not found. Null
      // values are matched by identity with null, and others through equals.
      Iterator iterator = this.entrySet().iterator();
      if (value == null) {
         do {
            if (!iterator.hasNext()) {
               return false;
            }
         } while(((Map.Entry)iterator.next()).getValue() != null);
      } else {
         do {
            if (!iterator.hasNext()) {
               return false;
            }
         } while(!value.equals(((Map.Entry)iterator.next()).getValue()));
      }

      return true;
   }

   @Override
   public final int size() {
      Map map = this.delegate;
      // For example, a delegate {null=a, k=b} reports size 1.
      return map.size() - (map.containsKey(null) ? 1 : 0);
   }

   @Override
   public final Object put(Object key, Object value) {
      // Writes are not filtered: put(null, v) stores in the delegate, but get, size and
      // containsKey still hide it.
      return this.delegate.put(key, value);
   }

   @Override
   public final void putAll(Map map) {
      this.delegate.putAll(map);
   }

   @Override
   public final void clear() {
      this.delegate.clear();
   }

   @Override
   public final Object remove(Object key) {
      return this.delegate.remove(key);
   }

   @Override
   public final Collection values() {
      // Returned unfiltered from the delegate, so it still includes any value stored under the
      // null key.
      return this.delegate.values();
   }

   @Override
   public final boolean equals(Object other) {
      // A null argument is never equal. Otherwise the comparison is delegated to sn5.x with the
      // other object and this map.
      return other != null && sn5.x(other, this);
   }

   @Override
   public final int hashCode() {
      // Hashes only the filtered entries, so the null-key entry does not affect the hash.
      return SetFilters.hashOf(this.entrySet());
   }
}
