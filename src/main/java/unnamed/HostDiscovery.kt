/*
 * Scans one /24-style local subnet for known HTTP(S) media-server endpoints and reports each
 * classified host to the session's callback. startDiscovery validates or picks a subnet, then
 * launches scanHosts on a detached IO scope and returns the session at once. scanHosts walks the
 * probe targets from highest to lowest priority, finishing each target's scan before starting the
 * next, with one semaphore shared across all targets to bound concurrent probes. probeHost
 * requests each candidate path and lets the core classify the response. The first path that yields
 * a server type is stored in the session's server map, and the callback fires only when that entry
 * is new or has changed.
 */
package unnamed

import cn.lormetro.android.core.ffi.DiscoveredServer
import cn.lormetro.android.core.ffi.DiscoveredServerStatus
import cn.lormetro.android.core.ffi.Discovery
import cn.lormetro.android.core.ffi.DiscoveryConfig
import cn.lormetro.android.core.ffi.DiscoveryState
import cn.lormetro.android.core.ffi.ProbeClassificationRequest
import cn.lormetro.android.core.ffi.ProbeClassificationResult
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import unnamed.HttpProbeTask as HttpProbeRequest
import unnamed.TargetScan as DiscoverLoader

class HostDiscovery(
    private val client: ProbeHttpClient,
    private val dispatchers: DispatcherProvider
) {
    companion object {
        /**
         * Targets that share a priority keep their list order after the stable descending sort in
         * scanHosts, so 4533 is scanned before 8096.
         */
        private val probeTargets = listOf(
            ProbeTarget(4533, 10, "http", listOf("/", "/rest/ping", "/api/ping")),
            ProbeTarget(8096, 10, "http", listOf("/System/Info/Public", "/", "/web/")),
            ProbeTarget(8920, 9, "https", listOf("/System/Info/Public", "/", "/web/")),
            ProbeTarget(32400, 9, "http", listOf("/identity", "/", "/web/")),
            ProbeTarget(8989, 8, "http", listOf("/rest/ping", "/rest/ping.view", "/")),
            ProbeTarget(13378, 8, "http", listOf("/api/ping", "/healthcheck", "/")),
            ProbeTarget(5001, 7, "https", listOf("/webapi/entry.cgi?api=SYNO.AudioStation.Info&version=1&method=getInfo", "/webapi/AudioStation/info.cgi", "/webapi/entry.cgi")),
            ProbeTarget(3000, 7, "http", listOf("/api/ping", "/healthcheck", "/")),
            ProbeTarget(4040, 7, "http", listOf("/rest/ping", "/rest/ping.view", "/")),
            ProbeTarget(5000, 6, "http", listOf("/webapi/entry.cgi?api=SYNO.AudioStation.Info&version=1&method=getInfo", "/webapi/AudioStation/info.cgi", "/webapi/entry.cgi"))
        )

        // 未设置或为 0 时使用默认值，否则限制在 1..Int.MAX_VALUE
        private fun UInt?.valueOrDefault(default: Int): Int =
            this?.takeIf { it != 0u }?.coerceAtMost(Int.MAX_VALUE.toUInt())?.toInt()?.coerceAtLeast(1) ?: default
    }

    fun startDiscovery(
        discovery: Discovery,
        config: DiscoveryConfig,
        scanConfig: ScanConfig
    ): DiscoverySession? {
        // The session is returned to the caller while the scan runs, so its state moves from
        // STARTING to RUNNING here, and later to finished or failed from scanHosts.
        val session = DiscoverySession(scanConfig)
        session.setState(DiscoveryState.STARTING)

        // 如果调用方未指定有效 subnet，则回退到本机子网
        val subnet = config.subnet
            ?.takeIf { it.matches(Regex("^\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}$")) }
            ?: discovery.localSubnet()?.takeIf { it.matches(Regex("^\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}$")) }
        if (subnet == null) {
            AppLog.warn("AndroidHostDiscovery", "未获取到可用子网")
            session.fail("未检测到可用局域网子网")
            // The session is already marked failed here, yet a null return means the caller
            // receives no session to observe.
            return null
        }

        session.setState(DiscoveryState.RUNNING)
        // A fresh scope with its own SupervisorJob means the scan is not tied to the caller's
        // lifetime and can only be stopped through session.job or the session's stop flag.
        session.job = CoroutineScope(SupervisorJob() + dispatchers.io).launch {
            scanHosts(discovery, subnet, config, session)
        }
        return session
    }

    private suspend fun scanHosts(
        discovery: Discovery,
        subnet: String,
        config: DiscoveryConfig,
        session: DiscoverySession
    ) {
        val maxConcurrent = config.httpProbeMaxConcurrent.valueOrDefault(50)
        // One semaphore is created per scan and passed to every target's loader, so the cap holds
        // across targets rather than per target.
        val semaphore = Semaphore(maxConcurrent)
        try {
            for (target in probeTargets.sortedWith(compareByDescending { it.priority })) {
                if (session.isStopped) break
                val loader = DiscoverLoader(this, subnet, target, session, semaphore, discovery, config, null)
                // coroutineScope suspends until every child coroutine started by the loader
                // completes, which keeps targets strictly sequential.
                coroutineScope(loader)
            }
        } catch (_: CancellationException) {
        } catch (e: Throwable) {
            val message = e.message
            val errorMsg = "宿主扫描失败: ${message ?: e.javaClass.simpleName}"
            AppLog.log(8, "AndroidHostDiscovery", errorMsg, e, null)
            session.fail(errorMsg)
        } finally {
            session.finish()
        }
    }

    internal suspend fun probeHost(
        discovery: Discovery,
        target: HostTarget,
        config: DiscoveryConfig,
        session: DiscoverySession
    ) {
        val baseUrl = "${target.scheme}://${target.host}:${target.port}"
        val timeoutMs = config.httpProbeTimeoutMs.valueOrDefault(500)
        val connectTimeoutMs = config.httpProbeConnectTimeoutMs.valueOrDefault(300)
        var classified: ProbeClassificationResult? = null

        for (path in target.paths) {
            if (session.isStopped) return
            val url = if (path.isBlank() || path == "/") {
                "$baseUrl/"
            } else {
                if (path.startsWith("/")) "$baseUrl$path" else "$baseUrl/$path"
            }
            // A null response, such as no answer within the timeouts, moves on to the next path
            // instead of ending the host.
            val response = withContext(
                client.dispatchers.io,
                HttpProbeRequest(url, connectTimeoutMs, timeoutMs, null),
            ) ?: continue

            val classification = try {
                discovery.classifyProbeResponse(
                    ProbeClassificationRequest(
                        target.port.toShort(), path, response.statusCode.toShort(),
                        response.headers, response.body, null
                    )
                )
            } catch (exception: Throwable) {
                val message = exception.message ?: exception.javaClass.simpleName
                val errorMsg = "Core 分类失败 port=${target.port} path=$path: $message"
                AppLog.log(
                    priority = 8,
                    tag = "AndroidHostDiscovery",
                    message = errorMsg,
                    throwable = exception,
                    extra = null
                )
                // A classifier error is not treated like a missing response: it stops this host's
                // remaining paths and propagates to the caller with the port and path in its
                // message.
                throw IllegalStateException(errorMsg, exception)
            }
            // Only the first path that yields a server type is used, so the order of paths in the
            // target decides which response names the server.
            if (classification.serverType != null) {
                classified = classification
                break
            }
        }

        val result = classified ?: return
        val server = DiscoveredServer(
            id = "${target.scheme}://${target.host}:${target.port}",
            name = result.serverName,
            endpoint = "${target.scheme}://${target.host}:${target.port}/",
            serverType = result.serverType,
            validationStatus = DiscoveredServerStatus.VALID,
            confidence = result.confidence,
        )
        val sessionId = session.scanConfig.sessionId
        val callback = session.scanConfig.callback
        val previous = session.servers[server.id]
        // The map entry is always replaced, even when the change check below finds nothing new to
        // report.
        session.servers[server.id] = server
        // 仅在新发现或信息有变化时通知
        val changed = previous == null ||
            previous.endpoint != server.endpoint ||
            previous.serverType != server.serverType ||
            previous.name != server.name ||
            abs(previous.confidence - server.confidence) > 0.001
        // Nothing is reported once the callback no longer treats this session id as active.
        if (changed && callback.isActive(sessionId)) {
            Collections.singletonMap("serverName", server.name)
            callback.onServerFound(server)
        }
    }

}
