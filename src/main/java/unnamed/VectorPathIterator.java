/*
 * List iterator over a tree of arrays indexed in 5-bit steps. The path array keeps one array per
 * level, from the root at index 0 down to the leaf holding the current element. A one-step move
 * changes only the leaf slot, and the path is rebuilt only from the level where a segment boundary
 * is crossed. atEnd marks that index equals size while the path still points at the last element.
 */
package unnamed;

public final class VectorPathIterator extends IndexedListIterator {
   public int height;
   public Object[] path;
   public boolean atEnd;

   public VectorPathIterator(Object[] root, int index, int size, int height) {
      super(index, size);
      this.height = height;
      this.path = new Object[height];
      int endOffset;
      // At the end position the path is built for the last element, index minus 1, so a following
      // previous call can read it directly.
      if (index == size) {
         endOffset = 1;
      } else {
         endOffset = 0;
      }

      this.atEnd = endOffset != 0;
      this.path[0] = root;
      this.fillPath(index - endOffset, 1);
   }

   public final Object currentElement() {
      // The low 5 bits select the slot in the leaf, so index 37 reads slot 5.
      int leafIndex = this.index & 0x1f;
      Object leaf = this.path[this.height - 1];
      leaf.getClass();
      return ((Object[])leaf)[leafIndex];
   }

   // Walks down from the given level, storing each child array on the way to the element.
   public final void fillPath(int elementIndex, int level) {
      // Each level consumes 5 bits. Starting at level 1 in a height-3 tree, the shift is 10 for
      // level 1 and then 5 for level 2.
      int shift = (this.height - level) * 5;

      while(level < this.height) {
         Object[] levels = this.path;
         Object parent = levels[level - 1];
         parent.getClass();
         levels[level] = ((Object[])parent)[BitIndex.segment(elementIndex, shift)];
         shift += -5;
         ++level;
      }

   }

   // Refreshes the path below the deepest level whose index segment changed.
   public final void fillPathIfNeeded(int segmentValue) {
      int shift = 0;

      // Counts the lowest index segments equal to segmentValue, which is 0 after a forward step
      // and 31 after a backward step. Each match means the move crossed a boundary at that level.
      while(BitIndex.segment(this.index, shift) == segmentValue) {
         shift += 5;
      }

      if (shift > 0) {
         // One matching segment gives a shift of 5, so level is height minus 2 and only the leaf
         // is reloaded. Each extra match reloads one level higher.
         int level = this.height - 1 - shift / 5;
         this.fillPath(this.index, level + 1);
      }
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         Object element = this.currentElement();
         ++this.index;
         // On reaching size the path stays on the last element and atEnd is set, since there is no
         // next leaf to load.
         if (this.index == this.size) {
            this.atEnd = true;
            return element;
         }

         this.fillPathIfNeeded(0);
         return element;
      } else {
         ThrowHelper.noSuchElement();
         return null;
      }
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         --this.index;
         // After moving forward to the end, the path still holds the last element's leaf, so
         // stepping back needs no refill.
         if (this.atEnd) {
            this.atEnd = false;
            return this.currentElement();
         } else {
            this.fillPathIfNeeded(31);
            return this.currentElement();
         }
      } else {
         ThrowHelper.noSuchElement();
         return null;
      }
   }
}
