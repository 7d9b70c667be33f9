/*
 * Flow that runs a stored block on collect; mode picks the unchecked cast, so the block's real
 * type must match its mode. Mode 0 uses coroutineScope, so collect waits for any children the
 * block launches.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScopedBlockRunner(
    private val block: Function<*>,
    private val mode: Int,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // Runs the block inside its own child scope.
            0 -> coroutineScope {
                (block as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit)(this, collector)
            }
            else -> {
                // Other modes give the block a CheckedCollector built with the collector's
                // coroutine context instead of the raw collector.
                val checkedCollector = CheckedCollector(collector, coroutineContext)
                try {
                    (block as suspend (FlowCollector<Any?>) -> Unit)(checkedCollector)
                } finally {
                    // releaseIntercepted runs even if the block throws or is cancelled.
                    checkedCollector.releaseIntercepted()
                }
            }
        }
    }
}
