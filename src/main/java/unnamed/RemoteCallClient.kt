package unnamed

import cn.lormetro.android.core.ffi.ServerPasswordLoginRequest
import cn.lormetro.android.core.ffi.ServerPlexResourceSelectionRequest
import cn.lormetro.android.core.ffi.ServerTwoFactorRequest

/**
 * The login steps of the server form, each one call of the core's ServerManager (which checks the
 * credentials against the server and saves it). Every call runs through runWithDispatcher and
 * returns its Result unchanged.
 */
class RemoteCallClient(val transport: CoroutineRunner) {
    /** Picks the Plex server [resourceId] for the attempt [attemptId] and saves it. */
    suspend fun queryValue(attemptId: String, resourceId: String): Result<ServerLoginOutcome> = transport.runWithDispatcher { core ->
        ServerLoginOutcome.from(core.servers().selectPlexResource(ServerPlexResourceSelectionRequest(attemptId, resourceId)))
    }

    /** Logs in with a password at the request's address; saves the server when it succeeds. */
    suspend fun queryWithLocation(request: ServerPasswordLoginRequest): Result<ServerLoginOutcome> = transport.runWithDispatcher { core ->
        ServerLoginOutcome.from(core.servers().loginWithPassword(request))
    }

    /** Sends the one-time code for the waiting attempt [attemptId]. */
    suspend fun queryOptional(attemptId: String, code: String): Result<ServerLoginOutcome> = transport.runWithDispatcher { core ->
        ServerLoginOutcome.from(core.servers().submitTwoFactor(ServerTwoFactorRequest(attemptId, code)))
    }
}
