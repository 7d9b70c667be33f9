package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

class TouchGestureResolver {

    /**
     * Waits up to [timeoutMillis] for a drag; without one, reports whether the current pointer went up.
     */
    suspend fun AwaitPointerEventScope.resolveDrag(timeoutMillis: Long, first: OffsetHolder): GestureResolution {
        // A timeout gives null, so the code falls through to the up or cancel check.
        val second = withTimeoutOrNull(timeoutMillis) { awaitDragChange(first) }
        // The packed offset must not be the unspecified sentinel
        if (second != null && (first.packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            return GestureResolution.Drag
        }
        val current: PointerInputChange = currentEvent.changes.first()
        if (an5.m(current)) {
            // The release is consumed here, so other handlers see it as already handled.
            current.consume()
            return GestureResolution.Up
        }
        return GestureResolution.Cancel
    }

    /** Waits for the next press that comes at least the minimum double-tap gap after [firstUp]. */
    suspend fun AwaitPointerEventScope.awaitAfter(firstUp: PointerInputChange): PointerInputChange {
        // Example: an up at 1000 ms with a 40 ms minimum gap skips any press before 1040 ms.
        val uptimeMillis = firstUp.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
        var change: PointerInputChange
        do {
            change = awaitFirstDown()
        } while (change.uptimeMillis < uptimeMillis)
        return change
    }
}
