/*
 * Concrete IndexedSource that only hands its SourceHolder to the parent constructor.
 */
package unnamed;

public final class SourceWrapper extends IndexedSource {
    public SourceWrapper(SourceHolder holder) {
        super(holder);
    }
}
