package unnamed

/**
 * An inclusive byte range [a, b] of a cached stream: `ByteRange(0, 9)` is the first ten bytes. The
 * stream cache ([MediaCacheEntry], [StreamCacheProxy], [ProxyStreamSession]) records stored,
 * open and missing ranges with it.
 */
data class ByteRange(
    @JvmField val a: Long,
    @JvmField val b: Long,
)
