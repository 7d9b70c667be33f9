/*
 * Suspending actions that move a holder to a new value, start radio from a seed's fields, and run
 * a block under a user-input gate.
 */
package unnamed

import kotlinx.coroutines.withTimeout

suspend fun actionSetValue(holder: ScopeHolder, value: Any?, renderer: Renderer) {
    holder.pendingTarget.value = value
    BitUtils.runRestartable(ScopeHolderSnapshot(holder, 3), RendererTask(renderer, holder, null, 7))
    // Dragging, settling and completeMove happen only if confirmChange accepts the value;
    // pendingTarget keeps the value either way.
    if (holder.confirmChange(value)) {
        val position = holder.anchors().positionOf(value)
        holder.dragScope.dragTo(position, holder.lastVelocity.currentValue())
        holder.settledValue.value = value
        holder.completeMove(value)
    }
}

suspend fun actionStartRadio(controller: PlayerController, seed: RadioSeed, origin: String): Result<Any?> =
    controller.client.startRadio(seed.id, seed.title, seed.artist, seed.album, origin)

suspend fun actionDelayedUpdate(gate: UserInputGate, mode: PlaybackMode, block: suspend () -> Unit) {
    try {
        if (mode == PlaybackMode.UserInput) {
            block()
        } else {
            // Any mode except UserInput gets a 1500 ms limit, and finally still releases the gate
            // on timeout unless input is prevented.
            withTimeout(1500L) { block() }
        }
    } finally {
        if (mode != PlaybackMode.PreventUserInput) {
            gate.release()
        }
    }
}
