package unnamed

import android.content.Context
import cn.lormetro.android.core.ffi.LibraryInfo
import cn.lormetro.android.core.ffi.LibraryType
import cn.lormetro.android.core.ffi.ServerInfo
import cn.lormetro.android.core.ffi.ServerLoginResult
import coil.ImageLoader
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.WeakHashMap

/**
 * The artwork caches of one application: [cacheFlow] holds them once the artwork image loader
 * exists (null before), so that low-memory handling can clear them.
 */
class LibraryMapper private constructor() {
    @JvmField
    val cacheFlow = MutableStateFlow<ArtworkCacheEntry?>(null)

    /** Publishes the caches of the artwork loader (LormetroApplication.createArtworkCache). */
    fun publish(loader: ImageLoader) {
        val memoryCache = loader.memoryCache ?: return
        val diskCache = loader.diskCache ?: return
        cacheFlow.value = ArtworkCacheEntry(memoryCache, diskCache)
    }

    companion object {
        private val byApplication = WeakHashMap<Context, LibraryMapper>()

        /** The artwork caches of the application that [context] belongs to. */
        @JvmStatic
        fun mapLibrary(context: Context): LibraryMapper {
            val app = context.applicationContext ?: context
            return synchronized(byApplication) { byApplication.getOrPut(app) { LibraryMapper() } }
        }

        /** A saved server as the core describes it, in the app's shape (SaveServerLambda's result). */
        @JvmStatic
        fun fromServerInfo(info: ServerInfo): ServerConfig =
            ServerConfig(info.id, LocationType.of(info.serverType), info.nickname, info.serverVersion, info.createdAt, info.updatedAt)

        /** A server's library as the core describes it, in the app's shape (LormetroServerCalls kinds 6 and 9). */
        @JvmStatic
        fun fromLibraryInfo(info: LibraryInfo): LibraryEntry =
            LibraryEntry(
                info.id, info.serverId, info.libraryKey,
                when (info.libraryType) {
                    LibraryType.MUSIC -> LibraryKind.MUSIC
                    LibraryType.PODCAST -> LibraryKind.PODCAST
                    LibraryType.AUDIOBOOK -> LibraryKind.AUDIOBOOK
                },
                info.title, info.isActive,
            )

        /** A login step's result (second factor, Plex resource choice) in the form's shape. */
        @JvmStatic
        fun mapLoginResult(result: ServerLoginResult): ServerLoginOutcome = ServerLoginOutcome.from(result)

        /** A saved server (the core's ServerInfo) in the app's shape, e.g. the one a Plex sign-in saved. */
        @JvmStatic
        fun toServerConfig(info: ServerInfo): LormetroServerConfig = LormetroServerConfig.from(info)
    }
}
