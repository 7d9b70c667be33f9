/*
 * Immutable pair that ties an index to the SourceList it belongs to, tagged with the IndexedMarker
 * interface.
 */
package unnamed;

public final class IndexedHolder implements IndexedMarker {
    public final int index;
    public final SourceList source;

    public IndexedHolder(SourceList sourceList, int index) {
        this.index = index;
        this.source = sourceList;
    }
}
