/*
 * Represents one queue entry: a track on a server, with its position, transport, optional stream
 * URL override and optional display metadata.
 */
package cn.lormetro.android.core.ffi

data class QueueItem(
    var trackId: String,
    var serverId: String,
    var entryKind: QueueEntryKind,
    var streamUrlOverride: String?,
    var queueItemId: String,
    var transportKind: PlaybackTransportKind,
    var index: Int,
    var displayMetadata: QueueTrackMetadata?,
) {
    companion object
}
