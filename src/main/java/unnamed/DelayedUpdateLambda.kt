/*
 * Suspending steps that wait for a pending edit, apply its text over a non-collapsed range on the
 * helper's dispatcher, and park a caller in a gate until it is resumed.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun delayedAssign(target: AssignTarget) {
    target.awaitPending()
    val edit = AssignTarget.pendingEdit(target)
    if (edit != null) {
        val text = edit.first
        val range = edit.second.packedValue
        val helper = target.helper
        if (helper != null && text.isNotEmpty() && !TextRangeCodec.isCollapsed((range))) {
            val task = ResumableTask(range, null, helper, text)
            withContext(helper.dispatcher, LormetroSuspendTask(helper, task, null, 26))
        }
    }
    // Set even when no edit, helper or text applied.
    target.ready = true
}

suspend fun delayedFlag(gate: UserInputGate) {
    // Suspends until the gate resumes the stored continuation.
    suspendCancellableCoroutine<Unit> {
        gate.state.waiting.value = true
        gate.continuation = it
    }
}
