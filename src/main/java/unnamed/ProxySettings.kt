package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The network proxy switch as a screen shows it, read from the stored settings in [repository].
 */
class ProxySettings(@JvmField val repository: SettingsService) {
    /**
     * Sets [target] to whether the proxy is on, in [scope] (ContinuationTask#4). The settings are
     * read once; later changes are not followed.
     */
    fun readInto(scope: CoroutineScope, target: MutableStateFlow<Boolean>): Job =
        scope.launch(block = ContinuationTask(target, this, null, 4).asLaunchBlock())
}
