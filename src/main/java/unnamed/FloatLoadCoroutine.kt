/*
 * Runs an animation on layoutHandle with a TextSelectionFrame built from the drag source and drag
 * state, then stores the numeric result in floatRef.
 */
package unnamed

class FloatLoadCoroutine(
    private val floatRef: FloatRef,
    private val layoutHandle: LayoutHandle,
    private val dragSource: DragSource,
    private val delay: Float,
) {

    suspend operator fun invoke(dragState: DragState, handler: Any?) {
        val textSelectionFrame = TextSelectionFrame(dragSource, 2, dragState)
        val value = layoutHandle.animate(textSelectionFrame, delay)
        floatRef.value = (value as Number).toFloat()
    }
}
