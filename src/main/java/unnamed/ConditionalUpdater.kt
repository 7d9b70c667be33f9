/*
 * Suspending block that runs applyUpdate from startIndex and sets flagState to true when that call
 * returns true; it does nothing when isBlocked is set or startIndex is null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ConditionalUpdater(
    private val isBlocked: Boolean,
    private val startIndex: Int?,
    private val itemMap: Map<*, *>,
    private val source: ListController,
    private val progressState: MutableState<*>,
    private val extraMap: Map<*, *>,
    private val timeState: MutableState<*>,
    private val flagState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isBlocked) return
        val index = startIndex ?: return
        if (applyUpdate(itemMap, source, progressState, extraMap, timeState, flagState, index)) {
            flagState.value = true
        }
    }
}
