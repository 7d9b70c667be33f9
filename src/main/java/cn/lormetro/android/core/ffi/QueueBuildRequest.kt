/*
 * Carries the inputs for building a playback queue from one source on a server, with optional
 * filtering, sorting and a chosen starting track.
 */
package cn.lormetro.android.core.ffi

/**
 * Every property is a mutable var, and the generated equality and copy cover all twelve of them.
 */
data class QueueBuildRequest(
    var serverId: String,
    var libraryId: String?,
    var sourceKind: QueueBuildSourceKind,
    var sourceId: String?,
    var searchQuery: String?,
    var genreId: String?,
    var selectedTrackId: String?,
    var selectedTrackLibraryId: String?,
    var sortBy: SortField?,
    var sortOrder: SortOrder?,
    var semanticFilter: LibrarySemanticFilter?,
    var playbackMode: QueueBuildPlaybackMode,
) {
    companion object
}
