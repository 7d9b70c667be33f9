package unnamed

import cn.lormetro.android.core.ffi.LibraryInfo
import cn.lormetro.android.core.ffi.ServerLoginResult
import cn.lormetro.android.core.ffi.ServerLoginStatus

/**
 * How a login step ended, as the form reads it: [status] (logged in, or a second factor is
 * needed for [attemptId]), the saved [server] and its libraries.
 */
data class ServerLoginOutcome(
    val status: ServerLoginStatus,
    val attemptId: String?,
    val server: LormetroServerConfig?,
    val libraries: List<LibraryInfo>,
) {
    companion object {
        fun from(result: ServerLoginResult): ServerLoginOutcome =
            ServerLoginOutcome(result.status, result.attemptId, result.server?.let { LormetroServerConfig.from(it) }, result.libraries)
    }
}
