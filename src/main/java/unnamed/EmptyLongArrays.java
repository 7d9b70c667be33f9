/*
 * Holds one shared zero-length long array, created at class initialization.
 */
package unnamed;

import androidx.collection.MutableLongList;

public abstract class EmptyLongArrays {
    public static final long[] EMPTY;

    static {
        new MutableLongList(0);
        EMPTY = new long[0];
    }
}
