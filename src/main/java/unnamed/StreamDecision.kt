package unnamed

/**
 * How a window entry's stream goes through the local stream cache proxy: [httpStream] when the
 * stream is HTTP(S) at all, [useDualCache] when the proxy also persists it to the disk cache.
 */
data class StreamDecision(
    val httpStream: Boolean,
    val useDualCache: Boolean,
)
