/*
 * Turns pointer scroll changes into SelectionRange requests on a channel, and consumes those
 * requests during a drag. isSelectionChanged negates the historical and current scroll deltas of
 * the last change and queues each one that moves along the scroll axis. trackRange feeds the first
 * range, plus anything already buffered, into two per-axis velocity trackers. It then runs the
 * drag step and passes the combined velocity to onDragStopped. Each delta is a Long that packs two
 * float bit patterns: the first axis in the high 32 bits and the second in the low 32.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class RangeSelectionTracker(
    player: ScrollLogic,
    density: GestureConfig,
    labelTranslation: GestureCallback
) : ScrollGestureHandler(player, density, labelTranslation) {

    private var job: Job? = null
    /**
     * A capacity of Int.MAX_VALUE means trySend fails only if the channel is closed, so producers
     * never have to wait.
     */
    private val requests = Channel<SelectionRange>(Int.MAX_VALUE)

    suspend fun trackRange(logic: ScrollLogic, first: SelectionRange) {
        val trackers = velocityTrackers
        // The ObjectRef lets the drag-step lambda read and replace the pending range that this
        // method also updates.
        val pending = Ref.ObjectRef<SelectionRange>()
        pending.element = first
        // Example: a delta of 0x3F800000_40000000 gives 1.0 to the first tracker and 2.0 to the
        // second.
        trackers.first.addDataPoint(first.uptimeMillis, Float.fromBits((first.delta shr 32).toInt()))
        trackers.second.addDataPoint(first.uptimeMillis, Float.fromBits((first.delta and 0xffffffffL).toInt()))

        // Ranges queued after the first are folded into one, so they count as a single combined
        // step.
        val buffered = mergeBufferedRanges(requests)
        if (buffered != null) {
            trackers.first.addDataPoint(buffered.uptimeMillis, Float.fromBits((buffered.delta shr 32).toInt()))
            trackers.second.addDataPoint(buffered.uptimeMillis, Float.fromBits((buffered.delta and 0xffffffffL).toInt()))
            pending.element = pending.element.merge(buffered)
        }

        runDrag(ScrollStepLambda(this, logic, pending, null, 17))
        // Float.MAX_VALUE is passed as the velocity limit, so neither axis is clamped.
        val velocity = packFloats(
            trackers.first.calculateVelocity(Float.MAX_VALUE),
            trackers.second.calculateVelocity(Float.MAX_VALUE)
        )
        onDragStopped(PackedVelocity(velocity))
    }

    fun isSelectionChanged(event: InputEvent): Boolean {
        var changed = false
        val logic = scrollLogic
        // Only the last change in the event is examined.
        val otherPointer = event.changes.lastOrNull()
        if (otherPointer != null) {
            otherPointer.historical().forEach { historicalChange ->
                // Flipping the sign bits of both packed floats negates the offset
                val pos = 0x8000_0000_8000_0000u.toLong() xor historicalChange.scrollDelta
                // A delta with no component on the scroll axis is dropped.
                if (logic.axisComponent(logic.orient(pos)) != 0f) {
                    val range = SelectionRange(pos, historicalChange.uptimeMillis, false)
                    val result = requests.trySend(range)
                    // changed becomes true once at least one send succeeds.
                    if (result.isSuccess) changed = true
                }
            }
            val pos = 0x8000_0000_8000_0000u.toLong() xor otherPointer.scrollDelta
            // When the event type is 12, the range flag is set and the change is queued even
            // without movement along the axis.
            val range = event.type == 12
            if (logic.axisComponent(logic.orient(pos)) != 0f || range) {
                val sr = SelectionRange(pos, otherPointer.uptimeMillis, range)
                val result = requests.trySend(sr)
                if (result.isSuccess) changed = true
            }
        } else {
            changed = false
        }
        // While a selection is active this returns true even if nothing new was queued.
        return changed || selectionActive
    }

    companion object {
        @JvmStatic
        fun mergeBufferedRanges(channel: Channel<SelectionRange>): SelectionRange? {
            val poll = ChannelPollLambda(channel, 1)
            // Ranges are folded left to right: buffered a, b, c become a.merge(b).merge(c). If
            // nothing is yielded, the result is null.
            var merged: SelectionRange? = null
            val pending = iterator(BufferedRangeLambda(2, null, poll))
            while (pending.hasNext()) {
                var next = pending.next()
                if (merged != null) {
                    next = merged.merge(next)
                }
                merged = next
            }
            return merged
        }
    }
}
