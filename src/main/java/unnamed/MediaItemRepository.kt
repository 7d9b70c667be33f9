package unnamed

import cn.lormetro.android.core.ffi.ServerInfo

/** Where a server's media lives: on the device ([LocationType.LOCALFILE]) or on a server. */
data class ServerLocation(
    val serverId: String,
    val locationType: LocationType,
)

/** Looks up where the media of a source comes from, through the core's server list. */
class MediaItemRepository(
    private val runner: ResultDispatcher,
) {
    /** The location of the server with this id, or null when no saved server has it. */
    suspend fun findLocation(serverId: String): Result<ServerLocation?> =
        runner.runWithDispatcher { core ->
            core.servers().list()
                .firstOrNull { server: ServerInfo -> server.id == serverId }
                ?.let { server -> ServerLocation(server.id, LocationType.of(server.serverType)) }
        }
}
