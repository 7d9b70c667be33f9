package unnamed

import cn.lormetro.android.core.ffi.LibraryInfo

/**
 * The active library and the libraries of a saved server, from the core (what LibraryRepository's
 * getLibrary and LibraryCheck's getLibraries answer).
 */
class LibraryLookup(private val runner: ResultDispatcher) {
    /** The server's active library; null when it has none. */
    suspend fun getLibrary(serverId: String): Result<LibraryInfo?> =
        runner.runWithDispatcher { core -> core.servers().activeLibrary(serverId) }

    /** Every library of the server, as last read from it. */
    suspend fun getLibraries(serverId: String): Result<List<LibraryInfo>> =
        runner.runWithDispatcher { core -> core.servers().libraries(serverId) }
}

/** The saved server with this id, or null (LibraryCheck's name for [PlaybackGate.fetchByLookup]). */
suspend fun PlaybackGate.getServer(serverId: String): Result<LormetroServerConfig?> = fetchByLookup(serverId)
