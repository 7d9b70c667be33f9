/*
 * Adapts the processor's drag state to ParameterProcessor, exchanging values as packed float
 * codes. adjustGain and clampOffset forward a float to processor.adjust, while the two delta
 * methods move the drag offset directly and return the distance moved. Each handler returns zero
 * unless its condition holds.
 */
package unnamed

internal class VolumeAdjuster(
    private val processor: VolumeProcessor,
    private val context: g30,
) : ParameterProcessor {

    override suspend fun adjustGain(av: FloatCodec, lv: FloatCodec): FloatCodec {
        val l = lv.toFloat()
        return FloatCodec(av.highFloat().combine(processor.adjust(context, l)))
    }

    override suspend fun clampOffset(av: FloatCodec): FloatCodec {
        val l = av.toFloat()
        val dragState = processor.dragState
        val current = dragState.currentOffset()
        val minimum = dragState.anchors().minOffset()
        // Only a negative value, and only while the offset is still above its minimum, is consumed
        // and returned whole; otherwise nothing is consumed.
        return if (l < 0f && current > minimum) {
            processor.adjust(context, l)
            av
        } else {
            FloatCodec(0L)
        }
    }

    override fun applyDelta(i: Int, lv: Long): Long {
        val delta = Float.fromBits(lv.toInt())
        return if (delta < 0f && i == 1) {
            val dragState = processor.dragState
            val newOffset = dragState.offsetAfter(delta)
            // f is the distance actually moved, taken before setOffset replaces the current
            // offset.
            val f = newOffset - dragState.currentOffset()
            dragState.offsetHolder.setOffset(newOffset)
            packDelta(f)
        } else {
            0L
        }
    }

    // Packs the value into the low 32 bits, with 0f in the high half.
    fun packDelta(f: Float): Long {
        val l = 0.0f.toRawBits().toLong()
        return (f.toRawBits().toLong() and 0xFFFFFFFFL) or (l shl 32)
    }

    override fun applyScaledDelta(i: Int, d: Long, sf: Long): Long {
        return if (i == 1) {
            val dragState = processor.dragState
            // Only the low 32 bits of sf are read as the float; the high half is ignored.
            val base = dragState.offsetAfter(Float.fromBits((sf and 0xFFFFFFFFL).toInt()))
            val f = base - dragState.currentOffset()
            dragState.offsetHolder.setOffset(base)
            packDelta(f)
        } else {
            0L
        }
    }
}
