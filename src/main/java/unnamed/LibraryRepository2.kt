package unnamed

import android.content.Context

class LibraryRepository2(
    val context: Context,
    val logger: AppLogger,
) {
    /**
     * Both loads run on the IO scheduler and differ only in the block kind, 0 or 1.
     */
    suspend fun fetchPrimary(): Result<Any?> =
        ContextSwitch.runOn(IoScheduler.INSTANCE, LibraryLoadBlock(this, null, 0)) as Result<Any?>

    suspend fun fetchSecondary(): Result<Any?> =
        ContextSwitch.runOn(IoScheduler.INSTANCE, LibraryLoadBlock(this, null, 1)) as Result<Any?>
}
