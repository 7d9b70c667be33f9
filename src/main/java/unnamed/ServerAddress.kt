package unnamed

import android.net.Uri
import cn.lormetro.android.core.ffi.EndpointInfo
import cn.lormetro.android.core.ffi.Lormetro

/** A saved server's address as the server form shows it: type, and the parts of its primary endpoint. */
data class ServerAddress(
    val type: LocationType,
    val host: String,
    val port: String,
    val secure: Boolean,
    val remotePath: String,
    val username: String = "",
    val nickname: String? = null,
)

/** The address of the saved server [serverId]: its primary endpoint (else its first); null without one. */
internal suspend fun serverAddress(core: Lormetro, serverId: String): ServerAddress? {
    val servers = core.servers()
    val info = servers.get(serverId) ?: return null
    @Suppress("UNCHECKED_CAST")
    val endpoints = servers.endpoints(serverId).list() as List<EndpointInfo>
    val endpoint = endpoints.firstOrNull { it.isPrimary } ?: endpoints.firstOrNull() ?: return null
    val uri = Uri.parse(endpoint.url)
    return ServerAddress(
        type = LocationType.of(info.serverType),
        host = uri.host ?: "",
        port = if (uri.port != -1) uri.port.toString() else "",
        secure = uri.scheme == "https",
        remotePath = uri.path?.trim('/') ?: "",
        nickname = info.nickname,
    )
}

/** The address of the saved server [serverId] (server_configuration/{serverId}). */
suspend fun PlaybackGate.fetchAddress(serverId: String): Result<ServerAddress?> =
    runner.runWithDispatcher { core -> serverAddress(core, serverId) }

/** The address of the first saved server of [type]: the form for a new server of that type starts from it. */
suspend fun PlaybackGate.fetchByType(type: LocationType): Result<ServerAddress?> =
    runner.runWithDispatcher { core ->
        core.servers().list().firstOrNull { LocationType.of(it.serverType) == type }?.let { serverAddress(core, it.id) }
    }
