package unnamed

import cn.lormetro.android.core.ffi.PlaybackTransportKind

/**
 * What NetworkTransferService.resolvePlaybackTransport decides on: the track and its server, the
 * transport the caller prefers, and whether the caller insists on streaming from the server.
 */
data class PlaybackTransportRequest(
    val trackId: String,
    val serverId: String,
    val preferredTransport: PlaybackTransportKind = PlaybackTransportKind.REMOTE_STREAM,
    val forceRemoteStream: Boolean = false,
)

/** Whether playback over the current network may start (NetworkTransferService.requestPlayback). */
sealed class PlaybackPolicyResult {
    /** Playback may start. */
    object Allowed : PlaybackPolicyResult()

    /** Playback may not start; [message] says why. */
    data class Blocked(val message: String) : PlaybackPolicyResult()

    /** Playback needs the user's consent first (mobile data). */
    data class ConfirmationRequired(val title: String, val message: String) : PlaybackPolicyResult()
}

/** The state of background downloads after a policy check (NetworkTransferService). */
sealed class BackgroundDownloadStatus {
    /** Background downloads are paused; the banner shows [title] and [message]. */
    data class BackgroundDownloadBlocked(val title: String, val message: String) : BackgroundDownloadStatus()
}
