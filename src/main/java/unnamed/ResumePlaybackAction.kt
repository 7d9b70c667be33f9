/*
 * Resumes playback at a queue item. It takes the item whose index equals queueItemId, or else the
 * item at that position, starts its transport, skips to it, and seeks to delayMillis when that is
 * positive.
 */
package unnamed

import cn.lormetro.android.core.ffi.PlaybackTransportKind
import cn.lormetro.android.service.PlaybackService

class ResumePlaybackAction(
    private val service: PlaybackService,
    private val queueItemId: Int,
    private val delayMillis: Long,
){
    public suspend fun run(){
        val kind: PlaybackTransportKind? = service.resolveTransportKind(
            service.playbackState?.let{it.queueItems.find{queue-> queue.index==queueItemId}?:it.queueItems.getOrNull(queueItemId)}
        )
        // A null kind skips the transport start. A start that returns false ends the action before
        // the skip.
        if (kind != null)if(!service.startTransport(kind))return
        service.playerRepository.skipToIndex(queueItemId.toInt().toUInt())
        if (delayMillis>0L)service.playerRepository.seekTo(delayMillis)
    }
}
