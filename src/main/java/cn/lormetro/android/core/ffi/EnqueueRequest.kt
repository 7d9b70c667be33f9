/*
 * Mutable data class holding a track id, a server id, the entry and transport kinds, and a
 * nullable stream URL override and display metadata.
 */
package cn.lormetro.android.core.ffi

data class EnqueueRequest(
    var trackId: String,
    var serverId: String,
    var entryKind: QueueEntryKind,
    var transportKind: PlaybackTransportKind,
    var streamUrlOverride: String?,
    var displayMetadata: QueueTrackMetadata?
) {
    companion object
}
