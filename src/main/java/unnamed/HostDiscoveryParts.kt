package unnamed

import cn.lormetro.android.core.ffi.DiscoveredServer
import cn.lormetro.android.core.ffi.Discovery
import cn.lormetro.android.core.ffi.DiscoveryConfig
import cn.lormetro.android.core.ffi.DiscoveryState
import cn.lormetro.android.core.ffi.HttpHeader
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

// The parts HostDiscovery (the add-server LAN scan) uses that the first commit does not hold.

/** The dispatchers the scan runs on. */
class DispatcherProvider(@JvmField val io: CoroutineDispatcher = Dispatchers.IO)

/** The HTTP side of the probes: the dispatcher the GETs run on (HttpProbeTask does each GET). */
class ProbeHttpClient(@JvmField val dispatchers: DispatcherProvider)

/** One kind of server the scan looks for: its port, priority (higher first), scheme and paths to try. */
data class ProbeTarget(val port: Int, val priority: Int, val scheme: String, val paths: List<String>)

/** One host of the subnet at one target's port. */
data class HostTarget(val scheme: String, val host: String, val port: Int, val paths: List<String>)

/** What the scan reports to its starter. */
interface DiscoveryListener {
    /** Whether [sessionId] is still the scan the starter waits for. */
    fun isActive(sessionId: Long): Boolean

    fun onServerFound(server: DiscoveredServer)

    /** The scan ended; [error] is set when it failed. */
    fun onFinished(sessionId: Long, error: String?)
}

class ScanConfig(@JvmField val sessionId: Long, @JvmField val callback: DiscoveryListener)

/**
 * One running scan: its state, the servers found (by id) and its job. A stop request
 * (MultiStepSuspendLambda's "stop the host scan") sets [stopping] and cancels [job].
 */
class DiscoverySession(@JvmField val scanConfig: ScanConfig) {
    @JvmField val state = MutableStateFlow(DiscoveryState.STOPPED)
    @JvmField val servers = ConcurrentHashMap<String, DiscoveredServer>()
    @JvmField @Volatile var job: Job? = null
    @JvmField @Volatile var stopping = false
    @JvmField @Volatile var stopped = false
    @Volatile var error: String? = null
        private set

    val isStopped: Boolean get() = stopping || stopped

    fun setState(value: DiscoveryState) { state.value = value }

    fun updateState(value: DiscoveryState) = setState(value)

    fun fail(message: String) {
        error = message
        setState(DiscoveryState.ERROR)
    }

    /** Ends the session (after the last target, a failure or a stop) and tells the listener once. */
    fun finish() {
        if (stopped) return
        stopped = true
        if (state.value != DiscoveryState.ERROR) setState(DiscoveryState.STOPPED)
        scanConfig.callback.onFinished(scanConfig.sessionId, error)
    }
}

/** A probe's answer as the core's classifier takes it. */
class HttpProbeResponse(@JvmField val statusCode: Int, @JvmField val headers: List<HttpHeader>, @JvmField val body: String)

/**
 * One probe GET (HostDiscovery's HttpProbeRequest block): the answer, or null when the host does
 * not answer at all (refused, timed out). Goes direct, never through a proxy.
 */
class HttpProbeTask(
    private val url: String,
    private val connectTimeoutMs: Int,
    private val timeoutMs: Int,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> HttpProbeResponse? {
    override suspend fun invoke(scope: CoroutineScope): HttpProbeResponse? = try {
        val connection = URL(url).openConnection(Proxy.NO_PROXY) as HttpURLConnection
        try {
            connection.connectTimeout = connectTimeoutMs
            connection.readTimeout = timeoutMs
            connection.instanceFollowRedirects = false
            val status = connection.responseCode
            val headers = connection.headerFields.flatMap { (key, values) ->
                if (key == null) emptyList() else values.map { HttpHeader(key, it) }
            }
            val stream = if (status >= 400) connection.errorStream else connection.inputStream
            // Classifying needs only the start of a page.
            val body = stream?.use { String(it.readNBytes(64 * 1024), Charsets.UTF_8) } ?: ""
            HttpProbeResponse(status, headers, body)
        } finally {
            connection.disconnect()
        }
    } catch (_: java.io.IOException) {
        null
    }
}

/**
 * One target over the whole /24 (HostDiscovery's DiscoverLoader block, as the first commit's
 * DiscoverLoader.probeAll and LibraryLoader.runDiscovery do it): the target's paths without
 * duplicates, always ending with "/", then every host .1-.254 launched at once; each probe takes a
 * permit of the scan-wide [semaphore] and is skipped once the session stopped.
 */
class TargetScan(
    private val hostDiscovery: HostDiscovery,
    private val subnet: String,
    private val target: ProbeTarget,
    private val session: DiscoverySession,
    private val semaphore: Semaphore,
    private val discovery: Discovery,
    private val config: DiscoveryConfig,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val paths = LinkedHashSet(target.paths).apply { add("/") }.toList()
        (1 until 255).map { suffix ->
            scope.launch {
                if (session.isStopped) return@launch
                semaphore.acquire()
                try {
                    if (!session.isStopped) {
                        hostDiscovery.probeHost(discovery, HostTarget(target.scheme, "$subnet.$suffix", target.port, paths), config, session)
                    }
                } finally {
                    semaphore.release()
                }
            }
        }.joinAll()
    }
}

/** AppLog as HostDiscovery calls it: a warning, and log with a nullable extra map. */
fun AppLog.warn(tag: String, message: String) = AppLog.log(5, tag, message, null, emptyMap())

fun AppLog.log(priority: Int, tag: String, message: String, throwable: Throwable?, extra: Map<String, Any?>?) =
    AppLog.log(priority, tag, message, throwable, extra ?: emptyMap())
