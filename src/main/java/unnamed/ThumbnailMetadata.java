/*
 * Media metadata entry carrying one presentation timestamp in microseconds, compared by value.
 */
package unnamed;

public final class ThumbnailMetadata implements androidx.media3.common.Metadata.Entry {
    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to another ThumbnailMetadata with the same timestamp; null yields false.
        return other != null && ThumbnailMetadata.class == other.getClass() && this.presentationTimeUs == ((ThumbnailMetadata) other).presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        long presentationTimeUs = this.presentationTimeUs;
        // Adds 527 to Long.hashCode, so a timestamp of 0 hashes to 527 and 1 hashes to 528.
        return Long.hashCode(presentationTimeUs) + 527;
    }

    @Override
    public final String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + this.presentationTimeUs;
    }
}
