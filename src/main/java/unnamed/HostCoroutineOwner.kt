package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A screen's work for one host name. [selectHost] stores the host, clears what the previous host
 * left and starts [HostTask] kind 0 for it (ContinuationTask#6), which runs [check] on the host and
 * publishes its outcome in [result].
 */
class HostCoroutineOwner<R>(internal val check: suspend (host: String) -> Result<R>) : ViewModel() {
    /** The host the screen is on, or null before the first one. */
    @JvmField
    var hostName: String? = null

    /** The outcome of the check of [hostName]; null while it runs. */
    val result = MutableStateFlow<Result<R>?>(null)

    fun selectHost(host: String): Job =
        viewModelScope.launch(block = ContinuationTask(this, host, null, 6).asLaunchBlock())

    fun clearState() {
        result.value = null
    }
}

/**
 * Coroutine bodies of [HostCoroutineOwner] merged into one class; [kind] picks the body. Kind 0
 * checks [host] and publishes the outcome, unless the owner moved to another host meanwhile.
 */
class HostTask(
    private val owner: HostCoroutineOwner<*>,
    private val host: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val outcome = owner.check(host)
                @Suppress("UNCHECKED_CAST")
                if (owner.hostName == host) (owner.result as MutableStateFlow<Any?>).value = outcome
            }
            else -> throw IllegalArgumentException("HostTask kind $kind")
        }
    }
}
