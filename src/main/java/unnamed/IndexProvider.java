/*
 * Supplies an Integer index read from a StreamSource's current state on every invoke, so the
 * result tracks state changes rather than a value captured at construction. The classId chosen at
 * construction fixes which of two readings is used: the index of the first item in the state's
 * items list, or the state's currentIndex.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class IndexProvider implements Function0 {
    /**
     * Ids 0, 2, 4, 6, 8, 10, 13 and 15 read the first item; every other value, including 12, 14,
     * negatives and ids above 15, reads currentIndex.
     */
    public final int classId;
    public final StreamSource source;

    public IndexProvider(StreamSource source, int classId) {
        this.classId = classId;
        this.source = source;
    }

    // Returns either the first item's index (-1 when there is none) or the current index.
    @Override // unnamed.BooleanSupplier
    public final Object invoke() {
        int value;
        switch (this.classId) {
            case 0: {
                // firstOrNull returns null for an empty list, so an empty state yields -1 here
                // instead of throwing.
                IndexedItem firstItem = (IndexedItem) CollectionsKt.firstOrNull(this.source.getState().items);
                if (firstItem != null) {
                    value = firstItem.index;
                    break;
                } else {
                    // Returns directly, skipping the boxing at the end; -1 is autoboxed to an
                    // Integer just the same.
                    return -1;
                }
            }
            case 1:
                // Reads currentIndex as is; no range check against the items list is made.
                value = this.source.getState().currentIndex;
                break;
            case 2: {
                IndexedItem firstItem = (IndexedItem) CollectionsKt.firstOrNull(this.source.getState().items);
                if (firstItem != null) {
                    value = firstItem.index;
                    break;
                } else {
                    return -1;
                }
            }
            case 3:
                value = this.source.getState().currentIndex;
                break;
            case 4: {
                IndexedItem firstItem = (IndexedItem) CollectionsKt.firstOrNull(this.source.getState().items);
                if (firstItem != null) {
                    value = firstItem.index;
                    break;
                } else {
                    return -1;
                }
            }
            case 5:
                value = this.source.getState().currentIndex;
                break;
            case 6: {
                IndexedItem firstItem = (IndexedItem) CollectionsKt.firstOrNull(this.source.getState().items);
                if (firstItem != null) {
                    value = firstItem.index;
                    break;
                } else {
                    return -1;
                }
            }
            case 7:
                value = this.source.getState().currentIndex;
                break;
            case 8: {
                IndexedItem firstItem = (IndexedItem) CollectionsKt.firstOrNull(this.source.getState().items);
                if (firstItem != null) {
                    value = firstItem.index;
                    break;
                } else {
                    return -1;
                }
            }
            case 9:
                value = this.source.getState().currentIndex;
                break;
            case 10: {
                IndexedItem firstItem = (IndexedItem) CollectionsKt.firstOrNull(this.source.getState().items);
                if (firstItem != null) {
                    value = firstItem.index;
                    break;
                } else {
                    return -1;
                }
            }
            case 11:
                value = this.source.getState().currentIndex;
                break;
            // Id 12 breaks the alternating pattern: it reads currentIndex, as does 11 before it.
            case 12:
                value = this.source.getState().currentIndex;
                break;
            // From 13 on the pattern resumes with odd ids reading the first item: id 13, with
            // items whose first index is 4, returns 4.
            case 13: {
                IndexedItem firstItem = (IndexedItem) CollectionsKt.firstOrNull(this.source.getState().items);
                if (firstItem != null) {
                    value = firstItem.index;
                    break;
                } else {
                    return -1;
                }
            }
            case 14:
                value = this.source.getState().currentIndex;
                break;
            case 15: {
                IndexedItem firstItem = (IndexedItem) CollectionsKt.firstOrNull(this.source.getState().items);
                if (firstItem != null) {
                    value = firstItem.index;
                    break;
                } else {
                    return -1;
                }
            }
            default:
                value = this.source.getState().currentIndex;
                break;
        }
        // Boxes the chosen int, since invoke must return an Object.
        return Integer.valueOf(value);
    }
}
