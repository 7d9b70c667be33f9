/*
 * Launches ScopedRequest with the offset, then calls source.stop() without waiting for it and
 * launches ToggleUpdate with the result, both on the captured scope with shared stateHolder and
 * callback.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObserveSyncToggle(
    private val scope: CoroutineScope,
    private val stateHolder: MutableState<*>,
    private val callback: EventEmitter2,
) : suspend (ChannelSource, Offset) -> Unit {
    override suspend fun invoke(
        source: ChannelSource,
        required: Offset,
    ) {
        scope.launch(block = ScopedRequest(stateHolder, required, callback))
        val update = source.stop()
        scope.launch(block = ToggleUpdate(stateHolder, update, callback))
    }
}
