package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.util.fastFirstOrNull

/**
 * True when the pointer [pointerId] is no longer pressed in this event: it went up, or it is
 * absent from the event's changes (trackLongPress in TrackSelectionCoroutine.kt).
 */
internal fun PointerEvent.isPointerUp(pointerId: PointerId): Boolean =
    changes.fastFirstOrNull { it.id == pointerId }?.pressed != true
