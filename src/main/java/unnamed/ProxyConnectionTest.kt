package unnamed

import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

// The proxy page's check and connection test, as LormetroSuspendBlock#19/#20 call them:
// ProxySettingsValidator.validate(address, enabled) and withContext(IO, ConnectionTestBlock(...)).

/** A proxy address that passed the check: [address] is its normalized form ("http://host:port"), "" when none. */
class ValidatedProxy(val address: String, val enabled: Boolean)

object ProxySettingsValidator {
    /**
     * Checks the typed [address] as ProxyUtils.parseProxyConfig does (http or https, a host and an
     * explicit port, no path or credentials; required when [enabled]). A refusal throws
     * IllegalArgumentException with the message the page shows.
     */
    @JvmStatic
    fun validate(address: String, enabled: Boolean): ValidatedProxy {
        val parsed = ProxyUtils.parseProxyConfig(address, enabled)
            ?: throw IllegalArgumentException("代理地址无效")
        return ValidatedProxy(parsed.normalizedAddress, parsed.enabled)
    }
}

/** The server's answer to the test request: its HTTP status and how long the request took. */
class ConnectionTestResult(val statusCode: Int, val elapsedMillis: Long)

/**
 * The connection test itself: one GET of [endpoint] (the active server's address) with the app's
 * OkHttp client ([httpClient]), through the proxy at [proxyAddress] when [proxyEnabled] (loopback
 * hosts are reached directly, as every request of the app). A failed connection throws; any HTTP
 * answer counts as reaching the server.
 */
class ConnectionTestBlock(
    private val proxyEnabled: Boolean,
    private val proxyAddress: String,
    private val httpClient: HttpClientTask,
    private val endpoint: String,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> ConnectionTestResult {
    override suspend fun invoke(scope: CoroutineScope): ConnectionTestResult {
        val proxy = LyricsState(host = proxyAddress.takeIf { proxyEnabled && it.isNotBlank() }, enabled = proxyEnabled)
        val client = httpClient.buildClient(endpoint, true, TEST_TIMEOUT_MS, proxy)
        val started = System.nanoTime()
        client.newCall(Request.Builder().url(endpoint).get().build()).execute().use { response ->
            return ConnectionTestResult(response.code, (System.nanoTime() - started) / 1_000_000)
        }
    }

    private companion object {
        val TEST_TIMEOUT_MS: ULong = 10_000UL
    }
}
