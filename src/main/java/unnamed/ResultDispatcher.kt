package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
// The blocks run on the core itself; the dispatcher holds the manager that owns it.
import cn.lormetro.android.core.ffi.Lormetro as CoreClient

class ResultDispatcher(
    val repository: LormetroManager,
) {
    /**
     * Both run the block on Dispatchers.IO. runCatching turns any throwable, cancellation
     * included, into a failed Result.
     */
    suspend fun <R> runWithDispatcher(
        block: suspend (CoreClient) -> R,
    ): Result<R> = withContext(Dispatchers.IO) { runCatching { block(repository.requireLormetro()) } }

    suspend fun <R> runWithCallback(block: (CoreClient) -> R): Result<R> =
        withContext(Dispatchers.IO) {
            runCatching { block(repository.requireLormetro()) }
        }
}
