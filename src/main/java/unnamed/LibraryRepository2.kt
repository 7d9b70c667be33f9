/*
 * Runs both library loads on the IO dispatcher through a LibraryLoadBlock built with this
 * repository and a selector of 0 or 1.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LibraryRepository2(
    @JvmField val context: Context,
    val logger: AppLogger,
) {
    suspend fun fetchPrimary(): Result<Any?> =
        withContext(Dispatchers.IO, LibraryLoadBlock(this, null, 0)) as Result<Any?>

    suspend fun fetchSecondary(): Result<Any?> =
        withContext(Dispatchers.IO, LibraryLoadBlock(this, null, 1)) as Result<Any?>
}
