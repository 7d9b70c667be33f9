package unnamed

/**
 * The outcome of re-checking a server's addresses: the address now in use, and the one before it
 * when the core switched (changed).
 */
data class EndpointRebindResult(
    val changed: Boolean,
    val activeEndpointId: Long,
    val activeUrl: String,
    val previousUrl: String?,
)
