package unnamed

/**
 * A parsed proxy setting: the normalized address as stored, the proxy URL in effect (null when
 * the proxy is off) and whether it is on.
 */
data class ProxyConfig(
    val normalizedAddress: String,
    val proxyUrl: String?,
    val enabled: Boolean
)
