/*
 * Packs several suspend bodies into one class and picks one by kind. Each body casts the untyped
 * source and slot fields to the types it needs and treats packedValue as a Long argument. Kind 0
 * waits for a job, then emits a press and its release. Kind 4 cancels any press still recorded in
 * a cell before starting a new one. Kind 1 highlights text, kind 2 animates a drag, and kind 3
 * runs the owner's pending task before handling an action.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.Job

/**
 * Several suspend blocks sharing one class; [kind] selects the body that runs.
 */
class ResumableTask(
    private val source: Any?,
    private val packedValue: Long,
    private val slot: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Kind 3 dereferences this with !!, and only the four-argument constructor sets it.
     */
    private var owner: PanelOwner? = null

    constructor(owner: PanelOwner, packedValue: Long, handler: ActionHandler, action: Action) :
        this(handler, packedValue, action, 3) {
        this.owner = owner
    }

    constructor(packedValue: Long, helper: TextSelectionHelper, text: CharSequence) :
        this(helper, packedValue, text, 1)

    override suspend fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val interactions = slot as InteractionSink
                (source as Job).join()
                val press = PressEvent(packedValue)
                // The release wraps the same press object, which pairs the two events.
                val release = ReleaseEvent(press)
                interactions.emit(press)
                interactions.emit(release)
            }

            1 -> {
                val helper = source as TextSelectionHelper
                val text = slot as CharSequence
                TextSelectionHelper.highlight(helper, text, packedValue, arg as TextClassifier)
            }

            2 -> {
                val controller = source as DragController
                val scope = arg as DragScope
                val distance = controller.distanceFor(packedValue)
                val target = slot as DragTarget
                Animations.animate(0.0f, distance, null, AnimationFrameCallback(target, controller, scope, 22), 12)
            }

            3 -> {
                owner!!.pendingTask?.invoke()
                (source as ActionHandler).handle(slot as Action)
            }

            else -> {
                val interactions = slot as InteractionSink?
                val state = source as MutableCell
                // A press still in progress is cancelled before the new one starts.
                val previous = state.value as PressEvent?
                if (previous != null) {
                    val cancel = CancelEvent(previous)
                    interactions?.emit(cancel)
                    state.value = null
                }
                val press = PressEvent(packedValue)
                interactions?.emit(press)
                // The cell ends up holding the newest press, so the next call can cancel it first.
                state.value = press
            }
        }
        return Unit
    }
}
