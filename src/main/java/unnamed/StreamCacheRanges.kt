package unnamed

/** A parsed Content-Range header, `bytes start-end/total` ([total] null for `*`). */
data class ContentRange(
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val total: Long?,
)

/**
 * What the local stream cache proxy answers for one request: from [start] to [requestedEnd]
 * (inclusive, null when open), of a stream of [total] bytes (null when unknown). A [partial]
 * answer (206) names [resolvedEnd] in its Content-Range.
 */
data class RangeSpec(
    @JvmField val start: Long,
    @JvmField val requestedEnd: Long?,
    @JvmField val total: Long?,
    @JvmField val partial: Boolean,
    @JvmField val resolvedEnd: Long?,
)

/** A client's Range request, `bytes=start-end` ([end] null for an open range). */
data class RangeRequest(
    @JvmField val start: Long,
    @JvmField val end: Long?,
)

/** What probing an upstream stream found out: its content type and total length, when known. */
data class ProbeResult(
    @JvmField val contentType: String?,
    @JvmField val totalLength: Long?,
)

/**
 * A stream opened on the local stream cache proxy: the URL the player fetches instead of the
 * upstream one, the proxy session behind it, and the stream's content type when known.
 */
data class StreamLink(
    @JvmField val playUrl: String,
    @JvmField val sessionId: String,
    @JvmField val contentType: String?,
)
