package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The two reads of the artwork cache controller, chosen by [kind]: 0 the bytes the artwork
 * memory cache holds, 1 the bytes of the artwork disk cache. Both are 0 while the artwork loader
 * has not been created. The result is a Result, never a throw. [completion] is unused.
 */
class LibraryLoadBlock(
    private val repository: LibraryRepository2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = runCatching {
        val entry = LibraryMapper.mapLibrary(repository.context).cacheFlow.value
        when (kind) {
            0 -> entry?.memoryCache?.size?.toLong() ?: 0L
            else -> entry?.diskCache?.size ?: 0L
        }
    }
}
