package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultDispatcher(
    private val repository: CoreClient,
) {
    /**
     * Both run the block on Dispatchers.IO. runCatching turns any throwable, cancellation
     * included, into a failed Result.
     */
    suspend fun <R> runWithDispatcher(
        block: suspend (CoreClient) -> R,
    ): Result<R> = withContext(Dispatchers.IO) { runCatching { block(repository) } }

    suspend fun <R> runWithCallback(block: (CoreClient) -> R): Result<R> =
        withContext(Dispatchers.IO) {
            runCatching { block(repository) }
        }
}
