/*
 * Follows one pressed pointer through successive events until the gesture ends, recording the
 * latest change of the tracked pointer for the caller. The tracking stops on release, consumption,
 * leaving the bounds or a deep press. Results go back through the Ref parameters so the caller can
 * read them after the loop.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.util.fastFirstOrNull
import kotlin.jvm.internal.Ref

/**
 * Follows the pressed pointer until it is released, consumed, leaves the bounds or is deep-pressed,
 * switching to another pressed pointer when the tracked one goes up.
 */
suspend fun AwaitPointerEventScope.trackLongPress(
    deepPress: Ref.BooleanRef,
    currentDown: Ref.ObjectRef<PointerInputChange>,
    longPress: Ref.ObjectRef<PointerInputChange?>,
) {
    var finished = false
    while (!finished) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // finished only stops the loop after the whole body has run, so the later steps still run
        // for the event that ended it.
        if (event.changes.fastAll { it.changedToUpIgnoreConsumed() }) {
            finished = true
        }
        if (event.changes.fastAny { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
            finished = true
        }
        // 2: deep press classification
        if (event.classification == 2) {
            deepPress.element = true
            finished = true
        }
        // Re-reads at the Final pass to catch consumption by handlers that run after the Main
        // pass.
        val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
        if (consumeCheck.changes.fastAny { it.isConsumed }) {
            finished = true
        }
        // When the tracked pointer lifts while another is still pressed, tracking moves to that
        // pointer, so a multi-finger press survives its first finger lifting.
        if (event.isPointerUp(currentDown.element.id)) {
            val newPressed = event.changes.fastFirstOrNull { it.pressed }
            if (newPressed == null) {
                finished = true
            } else {
                currentDown.element = newPressed
                longPress.element = newPressed
            }
        } else {
            // Otherwise this records the tracked pointer's change in this event, or null when the
            // event has none for it.
            longPress.element = event.changes.fastFirstOrNull { it.id == currentDown.element.id }
        }
    }
}
