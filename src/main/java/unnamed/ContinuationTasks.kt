package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A case of [ContinuationTask] as Kotlin launches it: the task is a suspend lambda of arity 2, so
 * it stands for the block `scope -> Unit` of a launch.
 */
@Suppress("UNCHECKED_CAST")
internal fun ContinuationTask.asLaunchBlock(): suspend CoroutineScope.() -> Unit =
    this as suspend CoroutineScope.() -> Unit

/** A case of [ContinuationTask] as a flow collector (`onEach`): it takes each value. */
@Suppress("UNCHECKED_CAST")
internal fun <T> ContinuationTask.asCollector(): suspend (T) -> Unit = this as suspend (T) -> Unit
