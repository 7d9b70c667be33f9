/*
 * Routes HTTP(S) playback entries through a local stream-cache proxy and manages the proxy's
 * sessions and the core's stream audio cache. resolvePlaybackEntry rewrites an entry to play from
 * the proxy and falls back to the untouched entry when the proxy fails. releaseStaleEntries and
 * clearStreamCache cancel sessions in the shared cache.sessions map, keyed by queue item id, and
 * then call into the core through the bridge to trim or delete cached files. Core call failures
 * come back as a Result and are only logged.
 */
package unnamed

import cn.lormetro.android.core.ffi.CacheManager
import cn.lormetro.android.core.ffi.HostPlaybackWindowEntry
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PlaybackLaunchContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaybackStreamCacheManager(
    private val bridge: ResultDispatcher,
    private val settings: SettingsService,
    private val cache: StreamCacheProxy,
    private val logger: AppLogger,
) : PlaybackEntryResolver {
    override suspend fun resolvePlaybackEntry(entry: HostPlaybackWindowEntry): PlaybackWindow {
        val launch = entry.launchContext
        // This setting only decides disk persistence through useDualCache; an HTTP stream is still
        // proxied when caching is off.
        val cacheEnabled = settings.getSettings().streamCacheEnabled
        val normalizedUrl = launch.streamUrl.trim().lowercase()
        val isHttpStream = normalizedUrl.startsWith("http://") || normalizedUrl.startsWith("https://")
        val decision = StreamDecision(
            httpStream = isHttpStream,
            useDualCache = isHttpStream && cacheEnabled,
        )
        // Local files and other schemes skip the proxy and play as given.
        if (!isHttpStream) {
            return PlaybackWindow(entry = entry)
        }
        // Opening the stream can probe upstream, so it runs on the IO dispatcher; any exception it
        // throws becomes a failed Result.
        return withContext(Dispatchers.IO) { cache.prepareEntry(launch, decision) }
            .onFailure {
                logger.log(
                    tag = "PlaybackStreamCache",
                    message = "解析流缓存本地代理失败，回退直连播放",
                    extra = mapOf(
                        "queueItemId" to entry.queueItemId,
                        "trackId" to launch.trackId,
                        "error" to it.message.orEmpty(),
                    ),
                    level = 4,
                )
            }
            .map { handle ->
                mapOf(
                    "queueItemId" to entry.queueItemId,
                    "trackId" to launch.trackId,
                    "sessionId" to handle.sessionId,
                    "playUrl" to handle.playUrl,
                    "persistToDisk" to decision.useDualCache,
                )
                // The player gets the proxy URL with no headers, while originalLaunchContext keeps
                // the upstream URL and headers. The proxy's content type wins, or else the
                // original hint is kept.
                PlaybackWindow(
                    entry = entry.copy(
                        launchContext = launch.copy(
                            streamUrl = handle.playUrl,
                            headers = emptyList(),
                            contentTypeHint = handle.contentType ?: launch.contentTypeHint,
                        ),
                    ),
                    originalLaunchContext = launch,
                    localStreamCacheUrl = handle.playUrl,
                    cacheSessionId = handle.sessionId,
                )
            }
            .getOrElse {
                // On any failure, already logged above, playback falls back to the unchanged entry
                // and connects directly.
                PlaybackWindow(entry = entry)
            }
    }

    suspend fun clearStreamCache() {
        // The sessions are copied before the map is cleared, so lookups find none while they are
        // being cancelled; each session is marked paused before its work is cancelled.
        val sessions = cache.sessions.values.toList()
        cache.sessions.clear()
        sessions.forEach { session ->
            session.paused = true
            session.cancelAll()
        }
        // Disk files are deleted only after every session is cancelled. If this step fails, it is
        // logged and the sessions stay removed.
        bridge.runWithDispatcher {
            it.streamState().clearAll()
        }.onFailure {
            logger.log(
                tag = "PlaybackStreamCache",
                message = "清理流缓存失败",
                extra = mapOf("error" to it.message.orEmpty()),
                level = 4,
            )
        }
    }

    /**
     * Asks the core to trim cached stream files to their quota; a failure is only logged.
     */
    suspend fun reconcileStreamBudget() {
        bridge.runWithDispatcher {
            it.streamState().reconcileBudget()
        }.onFailure {
            logger.log(
                tag = "PlaybackStreamCache",
                message = "执行流缓存配额收敛失败",
                extra = mapOf("error" to it.message.orEmpty()),
                level = 4,
            )
        }
    }

    override suspend fun releaseStaleEntries(staleQueueItemIds: Collection<String>) {
        // Ids are trimmed, blank ones are dropped and duplicates removed, so [" q1", "q1", ""]
        // becomes ["q1"].
        val queueItemIds = staleQueueItemIds
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
        if (queueItemIds.isNotEmpty()) {
            for (queueItemId in queueItemIds) {
                val session = cache.sessions[queueItemId] ?: continue
                // A session that preferred caching and is finished but whose cache file is still
                // incomplete keeps its map entry for now.
                val keepProactiveCache = session.preferCache &&
                    session.finished &&
                    !session.cache.isComplete()
                // Active work is cancelled in both cases, before the session is either dropped or
                // handed to background filling.
                session.cancelAll()
                if (keepProactiveCache) {
                    // Unfinished proactive caches are cleaned up in the background instead of being dropped here.
                    cache.scope.launch { cache.clearOwnerCache(queueItemId, session) }
                    continue
                }
                // The two-argument remove drops the entry only if it still maps to this session,
                // so a newer session under the same id survives.
                cache.sessions.remove(queueItemId, session)
            }
            // This runs once after the loop, and only when at least one usable id remained.
            reconcileStreamBudget()
        }
    }
}

/**
 * Opens [launch]'s stream on the proxy (probing it upstream); [decision] says whether it is also
 * persisted to the disk cache. Failures come back as a failed Result.
 */
private fun StreamCacheProxy.prepareEntry(launch: PlaybackLaunchContext, decision: StreamDecision): Result<StreamLink> =
    runCatching { openStream(launch, decision.useDualCache) }

/**
 * Keeps filling the cache of a session that left the playback window before its file was
 * complete (blocking IO in the caller's context), then drops the session, under [key] and only if
 * it still maps to [session].
 */
private suspend fun StreamCacheProxy.clearOwnerCache(key: String, session: ProxyStreamSession) {
    // The finally block removes the session even when filling fails or the coroutine is cancelled.
    try {
        if (!session.cache.isComplete()) {
            // downloadMissingRanges receives the raw continuation; it may return at once or
            // suspend and resume the continuation later.
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                StreamCacheProxy.downloadMissingRanges(this, session, continuation)
            }
        }
    } finally {
        sessions.remove(key, session)
    }
}

/** The core's cache of streamed audio files. */
private fun Lormetro.streamState(): StreamAudioCache = StreamAudioCache(cache())

/**
 * A new wrapper is built on each streamState call, and it holds nothing but the core CacheManager.
 */
private class StreamAudioCache(private val cache: CacheManager) {
    /** Deletes every cached stream file. */
    suspend fun clearAll() {
        cache.clearStreamAudio()
    }

    /** Deletes the oldest cached stream files until the cache fits its size limit. */
    suspend fun reconcileBudget() {
        cache.enforceStreamAudioQuota()
    }
}
