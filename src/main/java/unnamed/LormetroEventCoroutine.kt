package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hands events named by a string (an id or a key the core reported) to [handler], each in its own
 * coroutine of [scope] (ContinuationTask#7), so a slow handler doesn't hold up whoever posts.
 */
class LormetroEventCoroutine(
    private val scope: CoroutineScope,
    private val handler: (String) -> Unit,
) {
    fun post(event: String): Job =
        scope.launch(block = ContinuationTask(this, event, null, 7).asLaunchBlock())

    fun handle(event: String) {
        handler(event)
    }
}
