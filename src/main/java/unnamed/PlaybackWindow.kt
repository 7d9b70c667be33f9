package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackWindowEntry
import cn.lormetro.android.core.ffi.PlaybackLaunchContext

/**
 * One entry of a host playback window, resolved for the engine by
 * [PlaybackStreamCacheManager.resolvePlaybackEntry]. When the stream goes through the local
 * stream cache, [entry]'s launch context holds the proxy URL (and no headers), and
 * [originalLaunchContext] keeps the server's URL and headers.
 */
data class PlaybackWindow(
    val entry: HostPlaybackWindowEntry,
    val originalLaunchContext: PlaybackLaunchContext? = null,
    val localStreamCacheUrl: String? = null,
    val cacheSessionId: String? = null,
) {
    /** The launch context as the core gave it: the server's URL, headers and content type. */
    val launchContext: PlaybackLaunchContext
        get() = originalLaunchContext ?: entry.launchContext

    /** The launch context an engine falls back to for hints the entry itself lacks. */
    val defaultLaunchContext: PlaybackLaunchContext
        get() = launchContext

    /** The URL the engine plays: the local proxy's when the stream is cached, else the server's. */
    val streamUrl: String
        get() = entry.launchContext.streamUrl

    val url: String
        get() = streamUrl
}

/** The window entries a host engine installs, and the index of the current one among them. */
typealias PlaybackWindowItem = PlaybackWindow
