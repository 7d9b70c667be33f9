package unnamed

import android.content.Context

/**
 * Builds host engines for [PlaybackController]. [kind] says which engine, as the app's merged
 * factory lambdas numbered them: 2 is the Media3 ExoPlayer engine ([HostPlaybackController]).
 */
class ExoEngineFactory(
    private val context: Context,
    private val kind: Int,
    private val logger: AppLogger,
) {
    fun get(): PlaybackEngine =
        when (kind) {
            2 -> HostPlaybackController(context, logger)
            else -> throw IllegalArgumentException("Unknown engine kind $kind")
        }
}
