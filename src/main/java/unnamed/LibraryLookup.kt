package unnamed

import cn.lormetro.android.core.ffi.LibraryInfo
import cn.lormetro.android.core.ffi.SetActiveLibraryRequest

/**
 * The active library and the libraries of a saved server, from the core (what LibraryRepository's
 * getLibrary and LibraryCheck's getLibraries answer).
 */
class LibraryLookup(private val runner: ResultDispatcher) {
    /** The server's active library; null when it has none. */
    suspend fun getLibrary(serverId: String): Result<LibraryInfo?> =
        runner.runWithDispatcher { core -> core.servers().activeLibrary(serverId) }

    /** ActiveServerRouteViewModel's name of [getLibrary]. */
    suspend fun getActiveLibrary(serverId: String): Result<LibraryInfo?> = getLibrary(serverId)

    /**
     * Makes [libraryId] the server's active library; a null id selects the combined
     * all-libraries view (as the first commit's LibraryRepository.setActiveLibrary does).
     */
    suspend fun setActiveLibrary(serverId: String, libraryId: String?): Result<Unit> =
        runner.runWithDispatcher { core ->
            core.servers().activateLibrary(SetActiveLibraryRequest(serverId, libraryId ?: "__all_libraries__"))
            Unit
        }

    /** Every library of the server, as last read from it. */
    suspend fun getLibraries(serverId: String): Result<List<LibraryInfo>> =
        runner.runWithDispatcher { core -> core.servers().libraries(serverId) }
}

/** The saved server with this id, or null (LibraryCheck's name for [PlaybackGate.fetchByLookup]). */
suspend fun PlaybackGate.getServer(serverId: String): Result<LormetroServerConfig?> = fetchByLookup(serverId)
