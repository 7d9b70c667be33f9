package unnamed

import cn.lormetro.android.core.ffi.Lormetro

/**
 * 服务器配置访问。新增或切换服务器时按会员状态校验，首次配置不校验。
 */
class PlaybackGate(
    private val requestRunner: ResultDispatcher,
    private val membershipStore: MembershipStateHolder
) {
    suspend fun fetchDefault(): Result<LormetroServerConfig?> {
        return requestRunner.runWithDispatcher<LormetroServerConfig?> { id: Lormetro ->
            getDefaultServer(
                id
            )
        }
    }

    suspend fun fetchByKey(id: String?): Result<LormetroServerConfig?> {
        return requestRunner.runWithDispatcher<LormetroServerConfig?> { handle: Lormetro ->
            verifyServerKey(
                id,
                handle
            )
        }
    }

    suspend fun fetchByLookup(id: String?): Result<LormetroServerConfig?> {
        return requestRunner.runWithDispatcher<LormetroServerConfig?> { handle: Lormetro ->
            lookupServer(
                id,
                handle
            )
        }
    }

    suspend fun fetchAll(): Result<MutableList<LormetroServerConfig?>> {
        return requestRunner.runWithDispatcher<MutableList<LormetroServerConfig?>> { id: Lormetro ->
            listServers(
                id
            )
        }
    }

    /**
     * With more than one server saved, a non-member may only target the default server. If the
     * default cannot be fetched or has no serverId, the check is skipped and the request goes
     * through.
     */
    suspend fun requestIfMember(serverId: String?): Result<Boolean?> {
        val servers = fetchAll().getOrElse { return Result.failure(it) }
        // Zero or one saved server never needs the membership check.
        if (servers.size > 1) {
            val snapshot = membershipStore.snapshot.value
            // A null snapshot counts as no membership.
            if (!((if (snapshot != null) snapshot.hasMembership else false))) {
                // 非会员有多个服务器时，只允许切换到默认服务器
                val server = fetchDefault().getOrNull()
                if (server != null && server.serverId != null && server.serverId != serverId) {
                    return Result.failure(NotMemberException())
                }
            }
        }

        return requestRunner.runWithDispatcher<Boolean?> { id: Lormetro ->
            checkMembership(
                id, serverId
            )
        }
    }

    suspend fun requestWithMembership(config: LormetroServerConfig?): Result<Boolean?> {
        val servers = fetchAll().getOrElse { return Result.failure(it) }
        // An empty list means this is the first server, so it is saved without a membership check.
        if (servers.isEmpty()) {
            return requestRunner.runWithDispatcher<Boolean?> { id: Lormetro ->
                saveServer(
                    id,
                    config
                )
            }
        }

        val snapshot = membershipStore.snapshot.value
        // Every later save needs membership, and a null snapshot is rejected as well.
        if (snapshot == null || !snapshot.hasMembership) {
            return Result.failure(NotMemberException())
        }
        return requestRunner.runWithDispatcher<Boolean?> { id: Lormetro ->
            saveServer(
                id,
                config
            )
        }
    }

    /**
     * Calls setupFirstServer directly, with no server-list or membership check here.
     */
    suspend fun requestOnce(config: LormetroServerConfig?): Result<Boolean?> {
        return requestRunner.runWithDispatcher<Boolean?> { id: Lormetro ->
            setupFirstServer(
                id,
                config
            )
        }
    }

    /** Where the user is, for the home screen: the active server and library, if one is set. */
    suspend fun fetchHomeOverview(): Result<HomeOverview> {
        return requestRunner.runWithDispatcher { core ->
            HomeOverview(if (core.hasActiveContext()) core.activeContext() else null)
        }
    }

    /** The runner of the core calls behind this repository (for the server form's own calls). */
    internal val runner: ResultDispatcher get() = requestRunner

    /**
     * May a login save a server now? The same rule as [requestWithMembership], checked before the
     * core's login (which saves the server itself, matched by address and user, not by id): the
     * first server needs no check; every later save needs membership (a null snapshot counts as
     * none), else NotMemberException.
     */
    suspend fun requestNewServer(): Result<Unit> {
        val servers = fetchAll().getOrElse { return Result.failure(it) }
        if (servers.isEmpty()) {
            return Result.success(Unit)
        }
        val snapshot = membershipStore.snapshot.value
        if (snapshot == null || !snapshot.hasMembership) {
            return Result.failure(NotMemberException())
        }
        return Result.success(Unit)
    }

    /** Renames the saved server [serverId]; an existing server, so no membership check. */
    suspend fun rename(serverId: String, nickname: String?): Result<Unit> =
        requestRunner.runWithDispatcher { core ->
            val current = requireNotNull(core.servers().get(serverId)) { "服务器不存在" }
            core.servers().update(cn.lormetro.android.core.ffi.UpdateServerRequest(serverId, nickname, current.serverVersion))
            Unit
        }

    /** Deletes the saved server [serverId]. */
    suspend fun delete(serverId: String): Result<Unit> =
        requestRunner.runWithDispatcher { core -> LormetroServerCalls(serverId, 13)(core) as Unit }
}
