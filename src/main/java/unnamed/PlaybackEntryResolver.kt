package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackWindowEntry

/**
 * Resolves the entries of a host playback window to the streams the engine plays, and frees what
 * it kept for entries that left the window. [PlaybackStreamCacheManager] does this through the
 * local stream cache proxy.
 */
interface PlaybackEntryResolver {
    suspend fun resolvePlaybackEntry(entry: HostPlaybackWindowEntry): PlaybackWindow

    /** Frees the streams of entries that left the window, by their [PlaybackWindow.cacheSessionId]. */
    suspend fun releaseStaleEntries(staleQueueItemIds: Collection<String>)
}
