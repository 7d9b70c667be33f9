/*
 * Declares destroy() and a companion helper that destroys many values, bare or held in
 * collections, in one call.
 */
package cn.lormetro.android.core.ffi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public interface Disposable
{
    public static final Companion COMPANION = Companion.$$INSTANCE;

    void destroy();

    public static final class Companion
    {
        static final Companion $$INSTANCE = new Companion();

        private Companion()
        {
        }

        /**
         * Checks run in order, so a Disposable collection is destroyed itself rather than its
         * elements, and an ArrayList is walked by index before the general Iterable case. Maps
         * give up their values only, never their keys. Collections are searched one level deep,
         * and null or non-Disposable entries are skipped.
         */
        public final void destroy(Object... objects)
        {
            // Throws NullPointerException when the array itself is null.
            objects.getClass();
            for (Object obj : objects) {
                if ((obj instanceof Disposable)) {
                    ((Disposable) obj).destroy();
                } else if ((obj instanceof ArrayList)) {
                    // Size is read once, so the list must not shrink while its elements are
                    // destroyed, or get(i) throws.
                    int size = ((Collection)((ArrayList)obj)).size();
                    for (int i = 0; i < size; i++) {
                        Object element = ((ArrayList)obj).get(i);
                        if ((element instanceof Disposable)) {
                            ((Disposable) element).destroy();
                        }
                    }
                } else if ((obj instanceof Map)) {
                    Iterator it = ((Map)obj).values().iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if ((next instanceof Disposable)) {
                            ((Disposable) next).destroy();
                        }
                    }
                } else if ((obj instanceof Iterable)) {
                    Iterator it = ((Iterable)obj).iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if ((next instanceof Disposable)) {
                            ((Disposable) next).destroy();
                        }
                    }
                }
            }
        }
    }

}
