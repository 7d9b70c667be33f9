package unnamed

// The server types are the core's; the libraries come from the core's server manager.
import cn.lormetro.android.core.ffi.ServerType as MediaRef
import unnamed.LibraryLookup as LibraryRepository

/**
 * Grants access unless a Subsonic or Navidrome server has one specific library selected and lists
 * several.
 */
class LibraryCheck(
    private val libraryRepository: LibraryRepository,
    private val serverRepository: PlaybackGate,
) {
    suspend fun check(serverId: String): Boolean {
        val server = serverRepository.getServer(serverId).getOrNull()
        val serverType = server?.serverType
        // An unresolved server has no type, so it passes too.
        if (serverType != MediaRef.SUBSONIC && serverType != MediaRef.NAVIDROME) return true
        val library = libraryRepository.getLibrary(serverId).getOrNull()
        val libraryId = library?.id
        if (libraryId == null || libraryId == "__all_libraries__") return true
        val libraries = libraryRepository.getLibraries(serverId).getOrNull()
        // A failed listing denies access; otherwise at most one library passes.
        return libraries != null && libraries.size <= 1
    }

    /**
     * Whether the home screen offers the server's genres: the genre lists cover the whole server,
     * so they are offered where [check] grants access.
     */
    suspend fun supportsGenres(serverId: String): Boolean = check(serverId)
}
