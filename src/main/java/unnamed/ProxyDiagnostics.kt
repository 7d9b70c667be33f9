package unnamed

/**
 * The proxy settings a host HTTP request was made with, read before the call so that its failure
 * log and error text describe the configuration actually used.
 */
class ProxyDiagnostics(
    @JvmField val proxyEnabled: Boolean,
    @JvmField val proxyAddress: String?,
    @JvmField val bypassedProxy: Boolean,
    @JvmField val usingProxy: Boolean,
)
