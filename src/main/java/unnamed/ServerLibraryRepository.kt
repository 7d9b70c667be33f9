package unnamed

import cn.lormetro.android.core.ffi.LibraryInfo

/** The libraries of a saved server, as the core knows them. */
class ServerLibraryRepository(
    private val runner: ResultDispatcher,
) {
    /** Reads the server's library list from the server again and returns it. */
    suspend fun refreshLibraries(serverId: String): Result<List<LibraryInfo>> =
        runner.runWithDispatcher { core -> core.servers().refreshLibraries(serverId) }
}
