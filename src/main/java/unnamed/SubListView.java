/*
 * A view over source indices fromIndex to toIndex - 1 that forwards reads with an offset. Nested
 * sublists fold their offsets onto the same source instead of stacking views.
 */
package unnamed;

import java.util.List;

public final class SubListView extends BaseList {
    public final SourceList source;
    public final int offset;
    public final int size;

    public SubListView(SourceList source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        // size is fixed at construction, so later changes in the source's size are not reflected.
        j30.v(fromIndex, toIndex, source.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        j30.s(index, this.size);
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        j30.v(fromIndex, toIndex, this.size);
        // Offsets add up: for a view at offset 2, subList(1, 3) gives a view of source indices 3
        // and 4.
        return new SubListView(this.source, fromIndex + this.offset, this.offset + toIndex);
    }
}
