/*
 * Carries one of two suspended jobs, chosen by kind. Kind 0 asks a TextClassifier to suggest a
 * selection for the packed range and records its classification. Any other kind flings a scroll
 * controller and writes the velocity left over into a holder. Helper, input and receiver are
 * untyped and cast for each kind, so a mismatched kind throws ClassCastException.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier

class TextSelectionAction(
    private val kind: Int,
    private val helper: Any,
    private val input: Any,
    private val range: Long,
) {
    suspend operator fun invoke(receiver: Any): Any = when (kind) {
        0 -> suggest(receiver as TextClassifier)
        else -> fling(receiver as ScrollReceiver)
    }

    private suspend fun suggest(classifier: TextClassifier): RangeValue {
        val sequence = input as CharSequence
        val selectionHelper = helper as TextSelectionHelper
        TextSelectionCompat.prepare()
        val request = TextSelectionCompat.newRequestBuilder(
            sequence,
            RangeValue.start(range),
            RangeValue.end(range),
        )
            .setDefaultLocales(selectionHelper.localeList())
        if (Build.VERSION.SDK_INT >= 31) TextSelectionApi31.configure(request)
        val response = classifier.suggestSelection(request.build())
        // The suggested start and end are packed into one value, and that packed range is returned
        // on both classification paths.
        val suggested = TextRangeCodec.pack(response.selectionStartIndex, response.selectionEndIndex)
        // Below API 31, or when the response has no classification, the helper classifies the
        // selection itself; otherwise the response's classification is used.
        if (Build.VERSION.SDK_INT < 31 || response.textClassification == null) {
            selectionHelper.classifySelection(sequence, suggested, classifier)
            return RangeValue(suggested)
        }
        val result = RangeValue(suggested)
        val textClassification = response.textClassification!!
        val classified = selectionHelper.selectionFrom(sequence, suggested, textClassification)
        // The selection is written while holding the helper's mutex; unlocking in finally releases
        // it even if the assignment throws.
        selectionHelper.mutex.lock()
        try {
            selectionHelper.selection.value = classified
        } finally {
            selectionHelper.mutex.unlock(null)
        }
        return result
    }

    private suspend fun fling(receiver: ScrollReceiver) {
        val controller = helper as ScrollController
        val delegate = ScrollDelegate(controller, 1, receiver)
        val holder = input as LongHolder
        val handler = controller.flingHandler
        val start = holder.value
        val velocity = controller.adjustDirection(
            if (controller.orientation == Orientation.Horizontal) VelocityCodec.x(range) else VelocityCodec.y(range)
        )
        val remaining = controller.adjustDirection(handler.fling(delegate, velocity))
        // Only the component along the controller's orientation is replaced.
        holder.value = if (controller.orientation == Orientation.Horizontal) {
            VelocityCodec.copy(start, remaining, 0.0f, 2)
        } else {
            VelocityCodec.copy(start, 0.0f, remaining, 1)
        }
    }
}
