package unnamed

import cn.lormetro.android.core.ffi.AddServerRequest
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.ServerInfo
import cn.lormetro.android.core.ffi.UpdateServerRequest

// The core calls behind PlaybackGate (the app's server repository). Each runs on the core that
// ResultDispatcher hands over.

/** The active server: the one the app browses and plays from; null when none is saved. */
internal suspend fun getDefaultServer(core: Lormetro): LormetroServerConfig? {
    val active: ServerInfo? = core.servers().activeServer()
    return active?.let { LormetroServerConfig.from(it) }
}

/** Every saved server, in the core's order. */
internal suspend fun listServers(core: Lormetro): MutableList<LormetroServerConfig?> =
    core.servers().list().mapTo(mutableListOf()) { info: ServerInfo -> LormetroServerConfig.from(info) }

/** The server with this id, as the core reads it; null for an unknown id. */
internal suspend fun verifyServerKey(serverId: String?, core: Lormetro): LormetroServerConfig? {
    val info: ServerInfo? = core.servers().get(requireNotNull(serverId) { "serverId 为空" })
    return info?.let { LormetroServerConfig.from(it) }
}

/** The server with this id among the saved ones (one list call), or null when none has it. */
internal suspend fun lookupServer(serverId: String?, core: Lormetro): LormetroServerConfig? =
    core.servers().list()
        .firstOrNull { it.id == serverId }
        ?.let { LormetroServerConfig.from(it) }

/** Makes the server with this id the active one. */
internal suspend fun checkMembership(core: Lormetro, serverId: String?): Boolean? {
    core.servers().activateServer(requireNotNull(serverId) { "serverId 为空" })
    return true
}

/**
 * Saves the server: updates the saved server with the config's id (its nickname and version), or
 * adds a new one when no saved server has that id. True when a server was added.
 */
internal suspend fun saveServer(core: Lormetro, config: LormetroServerConfig?): Boolean? {
    val server = requireNotNull(config) { "服务器配置为空" }
    val servers = core.servers()
    if (servers.list().any { it.id == server.serverId }) {
        servers.update(UpdateServerRequest(server.serverId, server.nickname, server.serverVersion))
        return false
    }
    servers.add(AddServerRequest(server.serverType, server.nickname, server.serverVersion))
    return true
}

/** Adds the first server (first-run setup); the core makes it the active one. */
internal suspend fun setupFirstServer(core: Lormetro, config: LormetroServerConfig?): Boolean? {
    val server = requireNotNull(config) { "服务器配置为空" }
    core.servers().add(AddServerRequest(server.serverType, server.nickname, server.serverVersion))
    return true
}
