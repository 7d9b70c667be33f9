/*
 * Persistent list over one array, kept at 32 elements or fewer by the methods here. Every change
 * returns a new list and leaves this buffer untouched. When insert or append pass 32, they return
 * a LargePersistentList that uses a full 32-element root plus a new 32-slot tail holding the extra
 * element. Larger bulk appends go through the builder. Removals that empty the list return the
 * shared EMPTY.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class SmallPersistentList extends PersistentListBase {
   public static final SmallPersistentList EMPTY = new SmallPersistentList(new Object[0]);
   public final Object[] buffer;

   public SmallPersistentList(Object[] buffer) {
      this.buffer = buffer;
   }

   @Override
   public final int getSize() {
      return this.buffer.length;
   }

   @Override
   public final PersistentListBase insert(int index, Object element) {
      Object[] buffer = this.buffer;
      UiHelpers.checkPositionIndex(index, buffer.length);
      // Inserting at the end goes through append, which handles the 32-element limit.
      if (index == buffer.length) {
         return this.append(element);
      } else if (buffer.length < 32) {
         // Copies the elements before index, shifts the rest one slot right and puts the element
         // in the gap. For example, [a,b,c] with x at 1 gives [a,x,b,c].
         Object[] newBuffer = new Object[buffer.length + 1];
         ArrayOps.copyInto(0, index, 6, buffer, newBuffer);
         ArrayOps.copyRange(index + 1, index, buffer.length, buffer, newBuffer);
         newBuffer[index] = element;
         return new SmallPersistentList(newBuffer);
      } else {
         // A full buffer of 32 shifts elements index through 30 right inside a copy, and the
         // displaced last element moves to tail[0]. For example, x at 0 gives root [x,e0..e30],
         // tail [e31] and size 33.
         Object[] root = Arrays.copyOf(buffer, buffer.length);
         ArrayOps.copyRange(index + 1, index, buffer.length - 1, buffer, root);
         root[index] = element;
         Object last = buffer[31];
         Object[] tail = new Object[32];
         tail[0] = last;
         return new LargePersistentList(root, tail, buffer.length + 1, 0);
      }
   }

   @Override
   public final PersistentListBase append(Object element) {
      Object[] buffer;
      // At 31 elements this still gives a small list of 32; only a full buffer moves to the large
      // form.
      if (this.buffer.length < 32) {
         buffer = this.buffer;
         Object[] newBuffer = Arrays.copyOf(buffer, buffer.length + 1);
         newBuffer[buffer.length] = element;
         return new SmallPersistentList(newBuffer);
      } else {
         buffer = this.buffer;
         Object[] tail = new Object[32];
         tail[0] = element;
         // The existing buffer becomes the root without a copy, which relies on buffers never
         // being written after construction.
         return new LargePersistentList(buffer, tail, this.buffer.length + 1, 0);
      }
   }

   @Override
   public final PersistentListBase appendAll(Collection elements) {
      Object[] buffer = this.buffer;
      int size = buffer.length;
      // With 30 elements, adding 2 stays small at 32, while adding 3 goes through the builder.
      if (elements.size() + size <= 32) {
         Object[] newBuffer = Arrays.copyOf(buffer, elements.size() + buffer.length);
         int index = buffer.length;
         Iterator iterator = elements.iterator();
         while (iterator.hasNext()) {
            // Fills exactly elements.size() slots, so the collection must yield that many elements
            // while iterating.
            newBuffer[index] = iterator.next();
            index++;
         }
         return new SmallPersistentList(newBuffer);
      }
      PersistentListBuilder builder = this.builder();
      builder.addAll(elements);
      return builder.build();
   }

   @Override
   public final PersistentListBuilder builder() {
      return new PersistentListBuilder(this, null, this.buffer, 0);
   }

   @Override
   public final PersistentListBase removeMatching(ElementPredicate predicate) {
      Object[] buffer = this.buffer;
      int newSize = buffer.length;
      Object[] newBuffer = buffer;
      // Nothing is allocated until the predicate first matches. From then on kept elements are
      // compacted to position newSize. For example, removing b from [a,b,c,d] copies at index 1,
      // writes c and d to slots 1 and 2, and trims to [a,c,d].
      boolean copied = false;

      for (int index = 0; index < buffer.length; index++) {
         Object element = buffer[index];
         if ((Boolean)predicate.invoke(element)) {
            if (!copied) {
               newBuffer = Arrays.copyOf(buffer, buffer.length);
               copied = true;
               newSize = index;
            }
         } else if (copied) {
            newBuffer[newSize] = element;
            newSize++;
         }
      }

      // newSize stays at the original length only when nothing matched, so the same instance is
      // returned.
      if (newSize == this.buffer.length) {
         return this;
      } else if (newSize == 0) {
         return EMPTY;
      } else {
         Object[] trimmed = ArrayOps.copyOfRange(newBuffer, 0, newSize);
         return new SmallPersistentList(trimmed);
      }
   }

   @Override
   public final PersistentListBase removeAt(int index) {
      Object[] buffer = this.buffer;
      // Element index checks reject index == size, unlike the position checks in insert and
      // listIterator.
      UiHelpers.checkElementIndex(index, buffer.length);
      if (buffer.length == 1) {
         return EMPTY;
      } else {
         // The copy keeps the first length − 1 slots, and the elements after index then shift left
         // by one; for example, removing 0 from [a,b,c] gives [b,c].
         Object[] newBuffer = Arrays.copyOf(buffer, buffer.length - 1);
         ArrayOps.copyRange(index, index + 1, buffer.length, buffer, newBuffer);
         return new SmallPersistentList(newBuffer);
      }
   }

   @Override
   public final Object get(int index) {
      Object[] buffer = this.buffer;
      UiHelpers.checkElementIndex(index, buffer.length);
      return buffer[index];
   }

   @Override
   public final PersistentListBase replaceAt(int index, Object element) {
      Object[] buffer = this.buffer;
      UiHelpers.checkElementIndex(index, buffer.length);
      // The whole buffer is copied even for one slot, so the original list never changes.
      Object[] newBuffer = Arrays.copyOf(buffer, buffer.length);
      newBuffer[index] = element;
      return new SmallPersistentList(newBuffer);
   }

   @Override
   public final int indexOf(Object element) {
      return ArrayOps.indexOf(this.buffer, element);
   }

   @Override
   public final int lastIndexOf(Object element) {
      Object[] buffer = this.buffer;
      int index;
      // Scans from the end: null is matched by identity, and any other value by element.equals. An
      // empty list or no match gives −1, and [a,b,a] searched for a gives 2.
      if (element == null) {
         index = buffer.length - 1;
         if (index >= 0) {
            for (; buffer[index] != null; index += -1) {
               if (index - 1 < 0) {
                  return -1;
               }
            }

            return index;
         }
      } else {
         index = buffer.length - 1;
         if (index >= 0) {
            for (; !element.equals(buffer[index]); index += -1) {
               if (index - 1 < 0) {
                  return -1;
               }
            }

            return index;
         }
      }

      return -1;
   }

   @Override
   public final ListIterator listIterator(int index) {
      Object[] buffer = this.buffer;
      // index may equal the size, which gives an iterator that starts past the last element.
      UiHelpers.checkPositionIndex(index, buffer.length);
      return new BufferIterator(buffer, index, buffer.length);
   }
}
