/*
 * Feeds mouse-wheel input into scrolling. scaledDelta scales each wheel delta and queues it in
 * pipe, and dispatchDelta takes one, folds in whatever else is queued, runs the scroll animation
 * and then hands a fling velocity to onFling. awaitNextDelta lets the running animation pull later
 * deltas from the same pipe, and scrollBy applies a single step to the target. Every delta taken
 * from the pipe is also recorded per axis in the base class's velocity tracker, so the fling
 * follows the speed of recent wheel input. Offsets pack x in the high 32 bits and y in the low 32
 * bits, which xOf and yOf unpack.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Turns wheel events into queued scroll deltas, dispatches them and then
 * hands the tracked velocity on as a fling.
 */
class FlingController(
    scrollLogic: ScrollLogic,
    val viewConfiguration: ViewConfigurationHolder,
    callback: ScrollCallback,
    density: Density,
) : FlingBase(scrollLogic, callback, density) {
    var flingJob: ScrollJob? = null

    /**
     * Unbounded queue filled by scaledDelta and drained by dispatchDelta, mergePending and
     * awaitNextDelta; with no capacity limit, trySend never fails for lack of room.
     */
    val pipe = Channel<ScrollSnapshot>(Channel.UNLIMITED)

    suspend fun dispatchDelta(logic: ScrollLogic, delta: ScrollSnapshot, speed: Float, limit: Float) {
        val tracker = velocityTracker
        val pending = Ref.ObjectRef<ScrollSnapshot>()
        pending.element = delta
        tracker.horizontal.addSample(delta.timeMillis, xOf(delta.direction))
        tracker.vertical.addSample(delta.timeMillis, yOf(delta.direction))
        // Deltas that arrived while this one waited are merged in, so one animation covers a burst
        // of wheel ticks; they come back already summed, so the tracker gets one sample for all of
        // them.
        val queued = mergePending(pipe)
        if (queued != null) {
            tracker.horizontal.addSample(queued.timeMillis, xOf(queued.direction))
            tracker.vertical.addSample(queued.timeMillis, yOf(queued.direction))
            pending.element = pending.element.plus(queued)
        }
        // These values are kept in refs because the animation receives the same holders and
        // awaitNextDelta replaces their contents while it runs.
        val remaining = Ref.FloatRef()
        remaining.element = logic.toFloat(logic.reverseIfNeeded(pending.element.direction))
        // A delta too small along the scroll axis ends here, with no animation and no fling.
        if (isNegligible(remaining.element)) return
        val animationState = Ref.ObjectRef<Any?>()
        animationState.element = animationStateOf(0f, 0f)
        runScroll(WheelScrollAnimation(remaining, animationState, pending, speed, this, limit, logic, null))

        // Velocity is read only after the animation, so samples that awaitNextDelta added during
        // it are included.
        var velocity = flingVelocity(
            tracker.horizontal.velocity(Float.MAX_VALUE),
            tracker.vertical.velocity(Float.MAX_VALUE),
        )
        if (velocity.packedValue == 0L) {
            // No tracked velocity: derive one from the distance that is left
            val scale = Math.min(Math.abs(remaining.element) / 100.0f, limit)
            val axisVelocity = logic.reverseDeltaIfNeeded(Math.signum(remaining.element)) * scale * 1000.0f
            velocity = if (axisVelocity == 0.0f) {
                FlingVelocity(0L)
            } else if (logic.orientation == ScrollOrientation.Horizontal) {
                flingVelocity(axisVelocity, 0.0f)
            } else {
                flingVelocity(0.0f, axisVelocity)
            }
        }
        onFling(velocity)
    }

    /**
     * Waits up to [timeoutMillis] for the next queued delta and makes it the pending one.
     * Returns whether there is still something to scroll.
     */
    suspend fun awaitNextDelta(
        pending: Ref.ObjectRef<ScrollSnapshot>,
        remaining: Ref.FloatRef,
        logic: ScrollLogic,
        animationState: Ref.ObjectRef<Any?>,
        timeoutMillis: Long,
    ): Boolean {
        // A negative timeout stops at once without waiting; a timeout that expires with nothing
        // received also returns false.
        if (timeoutMillis < 0L) return false
        val next = withTimeoutOrNull(timeoutMillis) { pipe.receive() } ?: return false
        val finished = pending.element.finished
        // The new snapshot takes the received direction and time but keeps the current finished
        // flag.
        pending.element = ScrollSnapshot(
            direction = next.direction,
            timeMillis = next.timeMillis,
            finished = finished,
        )
        // The remaining distance restarts from the new delta alone, and the animation state is
        // reset so the next segment starts from zero.
        remaining.element = logic.axisValue(logic.reverseIfNeeded(next.direction))
        animationState.element = animationStateOf(0f, 0f)
        val tracker = velocityTracker
        tracker.horizontal.addSample(next.timeMillis, xOf(next.direction))
        tracker.vertical.addSample(next.timeMillis, yOf(next.direction))
        return !isNegligible(remaining.element)
    }

    fun scrollBy(scope: ScrollingScope, delta: Float): Float {
        val logic = scrollLogic
        // The float is mapped onto the scroll axis and reversed before scrolling, and the consumed
        // offset is reversed back and read as a float, so the result uses the same sign convention
        // as delta.
        val offset = logic.toOffset(logic.reverseDeltaIfNeeded(delta))
        val target = scope.logic
        return logic.toFloat(logic.reverseIfNeeded(target.performScroll(target.nestedScope, offset, 1)))
    }

    /**
     * Scales the wheel delta of [changes] and queues it if the content can scroll that way.
     */
    fun scaledDelta(changes: ScrollEvent): Boolean {
        val config = viewConfiguration.configuration as ViewConfiguration
        val sdk = Build.VERSION.SDK_INT
        // API levels above 26 use the platform's scaled scroll factors, and older ones use 64 dp
        // converted to pixels; the negation turns the wheel's sign into the scroll direction.
        val verticalFactor = -(if (sdk > 26) config.scaledVerticalScrollFactor else density.toPx(64.0f))
        val horizontalFactor = -(if (sdk > 26) config.scaledHorizontalScrollFactor else density.toPx(64.0f))
        val list = changes.changes
        var total = RangeOffset(0L)
        // All changes in the event are summed before any scaling is applied.
        for (i in 0 until list.size) {
            total = total + list[i].scrollDelta
        }
        val x = xOf(total) * horizontalFactor
        val y = yOf(total) * verticalFactor
        // Packs x into the high 32 bits and y into the low 32, the layout that xOf and yOf read
        // back; for example, a summed vertical step of 1 with a factor of 64 gives y = -64.
        val scaled = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val logic = scrollLogic
        val axisDelta = logic.axisValue(logic.reverseIfNeeded(RangeOffset(scaled)))
        var canScroll = false
        if (axisDelta != 0.0f) {
            val state = logic.state
            // A positive axis delta needs room forward and a negative one needs room backward; a
            // zero delta, or no room, leaves canScroll false and nothing is queued.
            canScroll = if (axisDelta > 0.0f) state.canScrollForward() else state.canScrollBackward()
        }
        if (canScroll) {
            // The first change's uptime stamps the whole summed snapshot.
            val snapshot = ScrollSnapshot(
                direction = RangeOffset(scaled),
                timeMillis = list.first().uptimeMillis,
                finished = false,
            )
            return pipe.trySend(snapshot).isSuccess
        }

        // When nothing is queued, the result comes from the base class's didConsume.
        return didConsume
    }

    companion object {
        /**
         * Drains everything that is queued in [channel] into a single delta.
         */
        @JvmStatic
        fun mergePending(channel: Channel<ScrollSnapshot>): ScrollSnapshot? {
            // tryReceive never suspends, so the loop ends at the first empty read and this
            // function needs no coroutine.
            val next = { channel.tryReceive().getOrNull() }
            var merged: ScrollSnapshot? = null
            val items = iterator {
                while (true) {
                    val item = next() ?: break
                    yield(item)
                }
            }
            // Items are folded in arrival order as merged.plus(item); null comes back when nothing
            // was queued.
            while (items.hasNext()) {
                var item = items.next()
                if (merged != null) {
                    item = merged.plus(item)
                }
                merged = item
            }
            return merged
        }

        private fun xOf(offset: RangeOffset): Float =
            Float.fromBits((offset.packedValue shr 32).toInt())

        private fun yOf(offset: RangeOffset): Float =
            Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
    }
}
