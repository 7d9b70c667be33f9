package unnamed

import kotlin.coroutines.Continuation

/**
 * Flow collectors merged into one class; [kind] picks the body and [target] is what it captured.
 * The completion a merged suspend lambda is built with is unused: each value is collected through
 * [invoke].
 */
class CollectorTask(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val target: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            // ContinuationTask#12: the first settings the core delivered decide auto-play on
            // start-up.
            3 -> (target as NowPlayingTracker).onSettingsLoaded(value as CacheSettings)
            else -> throw IllegalArgumentException("CollectorTask kind $kind")
        }
    }
}
