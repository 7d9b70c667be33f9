package unnamed

import cn.lormetro.android.core.ffi.HttpHeader
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URI
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The app's own HTTP client (OkHttp) for streams it fetches itself, such as the local stream
 * cache proxy's upstream requests. Requests go through the proxy in [proxyState] when it is on,
 * except to loopback hosts.
 */
class HttpClientTask(private val proxyState: LyricsHolder) {
    private val baseClient: OkHttpClient by lazy { OkHttpClient() }

    /** The proxy setting in effect, read by the core's host HTTP client (ContinuationTask#1). */
    @JvmField
    val proxyConfig: AtomicReference<LyricsState> = proxyState.state

    /**
     * A client for one request of the core's host HTTP callback to [url]: redirects followed only
     * when [followRedirects], [timeoutMs] (when given) bounding the connect and each read, and
     * [proxy] (the current setting when null) unless [url] is a loopback host.
     */
    @JvmName("buildClient")
    fun buildClient(url: String, followRedirects: Boolean, timeoutMs: ULong?, proxy: LyricsState?): OkHttpClient {
        val builder = baseClient.newBuilder()
            .followRedirects(followRedirects)
            .followSslRedirects(followRedirects)
        if (timeoutMs != null) {
            val millis = timeoutMs.coerceAtMost(Long.MAX_VALUE.toULong()).toLong()
            builder.connectTimeout(millis, TimeUnit.MILLISECONDS).readTimeout(millis, TimeUnit.MILLISECONDS)
        }
        return builder.proxy(proxyFor(url, proxy ?: proxyConfig.get())).build()
    }

    /**
     * A call for GET [url] with [headers] (blank names or values are skipped) and, when [range] is
     * given, that Range header. [timeoutMs] bounds connecting and each wait for response bytes.
     */
    fun fetch(url: String, headers: List<HttpHeader>, range: String?, timeoutMs: Long): HttpCall {
        val request = Request.Builder().url(url)
        for (header in headers) {
            val name = header.key.trim()
            val value = header.value.trim()
            if (name.isNotEmpty() && value.isNotEmpty()) request.header(name, value)
        }
        if (range != null) request.header("Range", range)
        return HttpCall(clientFor(url, timeoutMs).newCall(request.build()))
    }

    private fun clientFor(url: String, timeoutMs: Long): OkHttpClient {
        val builder = baseClient.newBuilder()
            .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .followRedirects(true)
        return builder.proxy(proxyFor(url)).build()
    }

    private fun proxyFor(url: String, state: LyricsState = proxyState.state.get()): Proxy {
        val proxyUrl = state.host?.takeIf { state.enabled && it.isNotBlank() } ?: return Proxy.NO_PROXY
        val target = ProxyUtils.toUrlOrNull(url)
        if (target != null && ProxyUtils.isLocalhost(target)) return Proxy.NO_PROXY
        val proxy = runCatching { URI(proxyUrl) }.getOrNull() ?: return Proxy.NO_PROXY
        val host = proxy.host ?: return Proxy.NO_PROXY
        val port = if (proxy.port > 0) proxy.port else if (proxy.scheme == "https") 443 else 80
        return Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port))
    }
}
