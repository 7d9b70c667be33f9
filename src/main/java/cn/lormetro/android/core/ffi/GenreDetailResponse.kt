/*
 * Bundles a nullable genre with lists of albums and tracks.
 */
package cn.lormetro.android.core.ffi

data class GenreDetailResponse(
    var genre: GenreInfo?,
    var albums: List<AlbumInfo>,
    var tracks: List<TrackInfo>
) {
    companion object
}
