/*
 * Queues one track on the core player and returns the control-center state afterwards. Called with
 * a Lormetro handle, it builds a track request from its fields and either appends it to the queue
 * or inserts it next, depending on mode.
 */
package unnamed

import cn.lormetro.android.core.ffi.EnqueueRequest
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PlaybackTransportKind
import cn.lormetro.android.core.ffi.QueueEntryKind
import cn.lormetro.android.core.ffi.PlaybackControlCenterSnapshot as StateSnapshot

internal class EnqueueTrackCallback(
    private val trackId: String,
    private val streamUrl: String,
    private val transportKind: PlaybackTransportKind,
    private val mode: Int,
) : suspend (Lormetro) -> StateSnapshot {
    override suspend fun invoke(lormetro: Lormetro): StateSnapshot {
        lormetro.queue().let { queue ->
            val request = EnqueueRequest(
                trackId,
                streamUrl,
                QueueEntryKind.TRACK,
                transportKind,
                null,
                null,
            )
            // Only mode 0 appends to the queue; any other value, such as 1 or -1, takes the
            // insertNext path.
            if (mode == 0) queue.addToQueue(request) else queue.insertNext(request)
        }
        // The snapshot is taken after the queue change, so it already includes the new entry.
        return lormetro.controlCenter().snapshot() as StateSnapshot
    }
}
