package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of a state flow: holders keep the mutable flow private and hand this out. The
 * viewed flow is also reachable as [state].
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class NetworkStateFlow<T>(val state: StateFlow<T>) : StateFlow<T> by state

/** Builders of state flows for Kotlin callers that name them through a holder object. */
object StateFlows {
    @JvmStatic
    fun <T> mutableState(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)
}
