/*
 * Builds Compose pointer-input blocks to run in an AwaitPointerEventScope; trackPointer is the
 * only one that writes state, and only to the PointerTracker passed in.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.util.fastFilter
import androidx.compose.ui.util.fastFirstOrNull

object PlayerStateCollector {
    // Follows the pressed pointer until every pointer has been lifted.
    fun trackPointer(tracker: PointerTracker): suspend AwaitPointerEventScope.() -> Unit = track@{
        // requireUnconsumed = false lets tracking start even when another handler already consumed
        // the down event.
        val down = awaitFirstDown(requireUnconsumed = false)
        tracker.pointerId = down.id
        tracker.position = down.position
        while (true) {
            val pressed = awaitPointerEvent().changes.fastFilter { it.pressed }
            // Stays on the tracked pointer while it is pressed; once it lifts, the first
            // still-pressed pointer takes over, e.g. with pointers 1 and 2 down and 1 lifted,
            // tracking moves to 2.
            val change = pressed.fastFirstOrNull { it.id == tracker.pointerId } ?: pressed.firstOrNull()
            if (change != null) {
                tracker.pointerId = change.id
                tracker.position = change.position
            }
            if (pressed.isEmpty()) {
                // PointerId(-1L) marks that no pointer is tracked after every pointer is up.
                tracker.pointerId = PointerId(-1L)
                return@track
            }
        }
    }

    fun awaitUp(pass: PointerEventPass): suspend AwaitPointerEventScope.() -> PointerInputChange? = {
        waitForUpOrCancellation(pass)
    }

    fun reportDown(onDown: (Offset) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitFirstPress()
        down.consume()
        onDown(down.position)
        waitForUpOrCancellation()?.consume()
    }

    fun observePressed(listener: PressListener): suspend AwaitPointerEventScope.() -> Unit = {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            // The Initial pass lets the listener see each event before child handlers; it receives
            // true unless allPointersUp holds for the event.
            listener.invoke(!allPointersUp(event))
        }
    }
}
