package unnamed

import cn.lormetro.android.core.ffi.TrackInfo

/** One page of tracks: [totalCount] in all, [items] on this page, and whether more follow. */
data class TrackPage(
    val totalCount: Int,
    val items: List<MediaTrack>,
    val hasMore: Boolean,
)

/**
 * A track of the core as the app plays and lists it (the mapping MediaMapper.toMediaTrack makes):
 * artists without an id are left out of its artist lists.
 */
fun PlaylistMappers.toTrack(info: TrackInfo): MediaTrack =
    MediaTrack(
        info.id,
        info.name,
        info.artistId,
        info.artistName,
        info.artists.mapNotNull { ref -> ref.id.takeIf { it.isNotBlank() }?.let { ArtistRefInfo(it, ref.name) } },
        info.albumArtists.mapNotNull { ref -> ref.id.takeIf { it.isNotBlank() }?.let { ArtistRefInfo(it, ref.name) } },
        info.artistsDisplay,
        info.albumId,
        info.albumName,
        info.trackNumber,
        info.discNumber,
        info.durationSecs,
        info.thumbnailUrl,
        info.starred,
        info.rating,
        info.isMissing,
        info.fileFormat,
        info.bitrate,
        info.albumGain,
        info.albumPeak,
        info.trackGain,
        info.trackPeak,
    )
