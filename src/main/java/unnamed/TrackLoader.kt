/*
 * Loads one track through the Lormetro core and turns it into a LibraryTrack, and forwards
 * two-factor codes and Plex resource choices to the core's server login, each result mapped by
 * LibraryMapper.mapLoginResult. In loadTrack the order matters: the server is activated before the
 * active context is read, so that the context points at that server's library.
 */
package unnamed

import cn.lormetro.android.core.ffi.ActiveContext
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.TrackInfo
import cn.lormetro.android.core.ffi.ServerPlexResourceSelectionRequest
import cn.lormetro.android.core.ffi.ServerTwoFactorRequest

class TrackLoader {
    suspend fun loadTrack(
        lormetro: Lormetro,
        serverId: String,
        trackId: String,
    ): LibraryTrack {
        val servers = lormetro.servers()
        servers.activateServer(serverId)
        // Reading the context after activation gives the activated server's library id; the cast
        // throws if activeContext() returns anything that is not an ActiveContext.
        val library = lormetro.library((lormetro.activeContext() as ActiveContext).libraryId)
        val info = library.getTrack(trackId) as TrackInfo
        // Artist references with a blank id are skipped.
        val artists = info.artists.mapNotNull { ref ->
            ref.id.takeUnless { it.isBlank() }?.let { ArtistLink(it, ref.name) }
        }
        val albumArtists = info.albumArtists.mapNotNull { ref ->
            ref.id.takeUnless { it.isBlank() }?.let { ArtistLink(it, ref.name) }
        }
        // Arguments are positional, so their order must follow LibraryTrack's constructor; only
        // the two artist lists differ from the raw info fields.
        return LibraryTrack(
            info.id,
            info.name,
            info.artistId,
            info.artistName,
            artists,
            albumArtists,
            info.artistsDisplay,
            info.albumId,
            info.albumName,
            info.albumArtistName,
            info.trackNumber,
            info.discNumber,
            info.durationSecs,
            info.thumbnailUrl,
            info.starred,
            info.rating,
            info.isMissing,
            info.fileFormat,
            info.bitrate,
            info.lyrics,
            info.year,
            info.genres,
            info.playCount,
            info.lastPlayedAt,
            info.createdAt,
            info.path,
            info.fileSizeBytes,
            info.albumGain,
            info.albumPeak,
            info.trackGain,
            info.trackPeak,
        )
    }

    /**
     * Wraps serverId and code in a ServerTwoFactorRequest for the core.
     */
    suspend fun submitTwoFactor(
        lormetro: Lormetro,
        serverId: String,
        code: String,
    ) = LibraryMapper.mapLoginResult(
        lormetro.servers().submitTwoFactor(
            ServerTwoFactorRequest(serverId, code),
        ),
    )

    suspend fun selectPlexResource(
        lormetro: Lormetro,
        serverId: String,
        resourceId: String,
    ) = LibraryMapper.mapLoginResult(
        lormetro.servers().selectPlexResource(
            ServerPlexResourceSelectionRequest(serverId, resourceId),
        ),
    )
}
