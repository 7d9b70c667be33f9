/*
 * Describes one playlist, where description, thumbnailUrl and systemPlaylistKind may be null and
 * every other field is required.
 */
package cn.lormetro.android.core.ffi

data class PlaylistInfo(
    var id: String,
    var name: String,
    var description: String?,
    var trackCount: Int,
    var durationSecs: Int,
    var thumbnailUrl: String?,
    var owner: String,
    var isSmart: Boolean,
    var systemPlaylistKind: SystemPlaylistKind?
) {
    companion object
}
