/*
 * Wraps a sequence with a non-negative count and folds later drop and take calls into a new
 * wrapper over the same source instead of nesting wrappers.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class CountedSequence implements Sequence, SequenceMarker {
    public final Sequence source;
    public final int count;

    public CountedSequence(Sequence source, int count) {
        // Throws at once when source is null.
        source.getClass();
        this.source = source;
        this.count = count;
        if (count < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public final Iterator iterator() {
        return new CountedSequenceIterator(this);
    }

    @Override
    public final Sequence drop(int n) {
        // A negative sum means the int addition overflowed
        int newCount = this.count + n;
        // For example, count 3 then drop(2) gives a wrapper on the same source with count 5; on
        // overflow the result instead wraps this with n.
        return newCount < 0 ? new CountedSequence(this, n) : new CountedSequence(this.source, newCount);
    }

    @Override
    public final Sequence take() {
        int newCount = this.count + 2;
        // With count 3 this gives a sub-sequence of source from 3 to 5; on overflow it wraps this
        // instead.
        return newCount < 0 ? new UnlimitedSequence(this) : new SubSequence(this.source, this.count, newCount);
    }
}
