/*
 * Splits a pair holder into a byte array and a metadata block. Either cast throws
 * ClassCastException if the pair holds other types.
 */
package unnamed;

public final class ReadResult {

    public final byte[] bytes;
    public final MetadataBlock metadata;

    public ReadResult(PairHolder pairHolder) {
        this.bytes = (byte[]) pairHolder.first;
        this.metadata = (MetadataBlock) pairHolder.second;
    }
}
