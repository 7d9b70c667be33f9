/*
 * Runs one drag gesture. It emits a session start, then turns the packed pointer position into a
 * coordinate along the layout's axis, relative to the layout's offset. It waits for the pointer's
 * release and finally emits a release or a cancel for that same session.
 */
package unnamed

class RangeFlowAction(
    private val sink: EventEmitter2,
    private val layout: RangeLayout,
) {
    suspend operator fun invoke(source: ChannelSource, packed: Long) {
        var session: RangeSession? = null
        try {
            session = RangeSession(packed)
            sink.tryEmit(session)
            // The high 32 bits hold the horizontal coordinate, the low 32 bits the vertical one.
            val position = if (layout.orientation == Orientation.Vertical) {
                Float.fromBits(packed.toInt())
            } else if (layout.reverseDirection) {
                // In reverse direction the coordinate is measured from the far end; with extent
                // 500 and x 120 the position is 380.
                layout.extent.get() - Float.fromBits((packed shr 32).toInt())
            } else {
                Float.fromBits((packed shr 32).toInt())
            }
            layout.dragPosition.set(position - layout.offset.get())
            val ok = source.awaitRelease()
            sink.tryEmit(if (ok) RangeReleased(session) else RangeCancelled(session))
        } catch (e: Throwable) {
            if (session != null) sink.emit(RangeCancelled(session))
            throw e
        }
    }
}
