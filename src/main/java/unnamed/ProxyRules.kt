package unnamed

import java.net.InetAddress
import java.net.URI

/**
 * Which hosts the app's HTTP traffic reaches without the configured proxy: loopback hosts (this
 * device's own servers, such as the local stream cache proxy), which a remote proxy cannot reach.
 */
object ProxyRules {
    /** The host of [url], or null when it is not a URL with a host. */
    @JvmStatic
    fun hostOf(url: String): String? = runCatching { URI(url.trim()).host }.getOrNull()

    /**
     * True for "localhost" in any case and for loopback IPv4 or IPv6 literals ("127.0.0.1",
     * "[::1]"). Other names are not looked up and give false, as does a null host.
     */
    @JvmStatic
    fun shouldBypassProxy(host: String?): Boolean {
        val name = host?.trim()?.removeSurrounding("[", "]") ?: return false
        if (name.isEmpty()) return false
        if (name.equals("localhost", ignoreCase = true)) return true
        val literal = name.contains(':') || ProxyUtils.IPV4_PATTERN.matches(name)
        if (!literal) return false
        return runCatching { InetAddress.getByName(name).isLoopbackAddress }.getOrDefault(false)
    }
}
