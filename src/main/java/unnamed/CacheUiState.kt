package unnamed

/**
 * The proxy settings form: the values being edited, the stored ones (saved*), the server the
 * connection test goes to, and the progress and outcome of saving and testing. The field order is
 * fixed: Java callers copy it through [copy$default] with a bit mask in this order.
 */
data class CacheUiState(
    @JvmField val proxyEnabled: Boolean = false,
    @JvmField val proxyAddress: String = "",
    @JvmField val savedProxyEnabled: Boolean = false,
    @JvmField val savedProxyAddress: String = "",
    @JvmField val serverEndpoint: String? = null,
    @JvmField val serverName: String? = null,
    @JvmField val isSaving: Boolean = false,
    @JvmField val isTesting: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val successMessage: String? = null,
    @JvmField val connectionTestState: ConnectionTestState = ConnectionTestIdle,
) {
    companion object {
        /** A copy in which each field whose bit is set in [mask] keeps [source]'s value. */
        @JvmStatic
        fun `copy$default`(
            source: CacheUiState,
            proxyEnabled: Boolean,
            proxyAddress: String?,
            savedProxyEnabled: Boolean,
            savedProxyAddress: String?,
            serverEndpoint: String?,
            serverName: String?,
            isSaving: Boolean,
            isTesting: Boolean,
            errorMessage: String?,
            successMessage: String?,
            connectionTestState: ConnectionTestState?,
            mask: Int,
        ): CacheUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return CacheUiState(
                if (keep(0)) source.proxyEnabled else proxyEnabled,
                if (keep(1)) source.proxyAddress else proxyAddress!!,
                if (keep(2)) source.savedProxyEnabled else savedProxyEnabled,
                if (keep(3)) source.savedProxyAddress else savedProxyAddress!!,
                if (keep(4)) source.serverEndpoint else serverEndpoint,
                if (keep(5)) source.serverName else serverName,
                if (keep(6)) source.isSaving else isSaving,
                if (keep(7)) source.isTesting else isTesting,
                if (keep(8)) source.errorMessage else errorMessage,
                if (keep(9)) source.successMessage else successMessage,
                if (keep(10)) source.connectionTestState else connectionTestState!!,
            )
        }
    }
}

/** Where the proxy connection test stands. */
sealed class ConnectionTestState

object ConnectionTestIdle : ConnectionTestState()

/** The server answered with [statusCode] after [elapsedMillis]. */
data class ConnectionTestSucceeded(val statusCode: Int, val elapsedMillis: Long) : ConnectionTestState()

data class ConnectionTestFailed(val message: String) : ConnectionTestState()
