/*
 * Drives a Media3 ExoPlayer on the main thread as a PlaybackEngine for a window of queue items
 * supplied by the host, and mirrors the player into a volatile status snapshot that any thread can
 * read. load either keeps the current item and patches the items around it through setWindow and
 * applyWindow, or replaces every media source and records a from/to pair. handleSwitchReason later
 * reports that pair as MediaSwitched. playerListener rebuilds status on state, playing and error
 * changes and on the player's own track moves, and a one-second tick publishes progress while
 * playing. release ends the engine's use: it detaches the listeners, stops the player and drops
 * it.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import cn.lormetro.android.core.ffi.HostPlaybackSwitchReason
import cn.lormetro.android.core.ffi.HttpHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import unnamed.EngineSnapshot as PlaybackStatus

/**
 * Opts in because the class uses ExoPlayer media sources and data source factories, which need the
 * UnstableApi opt-in.
 */
@OptIn(UnstableApi::class)
class HostPlaybackController(
    private val context: Context,
    private val scope: AppLogger,
) : PlaybackEngine {
    /**
     * Every player is built here, with default settings; only the player that load creates gets
     * playerListener attached.
     */
    private val playerFactory: () -> ExoPlayer = { ExoPlayer.Builder(context).build() }
    /**
     * Holds the last requested speed so that each full load can apply it to the player again.
     */
    private val playbackSettings = PlaybackSettings().apply { speed = 1.0 }

    private var player: ExoPlayer? = null
    private var listener: ((Unit) -> Unit)? = null
    /**
     * Id of the window's current item, written by updateWindow and by every media item transition;
     * setWindow passes it to applyWindow as the preferred id.
     */
    private var currentQueueItemId: String? = null
    /**
     * Set by updateWindow only when a paused window install lands on a different item than the
     * preferred one, and cleared by stop.
     */
    private var expectedQueueItemId: String? = null
    private var activeQueueItemId: String? = null
    private var lastKnownPositionMs: Long = 0L

    @Volatile
    private var status: PlaybackStatus = PlaybackStatus(
        status = HostPlaybackRuntimeStatus.STOPPED,
        positionMs = 0,
        durationMs = null,
        volume = 1.0,
        speed = 1.0,
        isBuffering = false,
    )
    /**
     * Incremented by each full load, so isCurrentRequest can tell whether a token belongs to the
     * latest load on this player.
     */
    private var requestToken: Long = 0
    /**
     * Raised by switchWithReason and lowered once a window is applied or loaded, or on stop.
     */
    private var windowPending = false
    private var pendingSeek: Long? = null

    fun setListener(listener: ((Unit) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Safe to call off the main thread because status is volatile and written whole.
     */
    fun getStatus(): PlaybackStatus = status.copy()

    /**
     * Runs on the main thread and creates a player if there is none; any exception from
     * applyWindow comes back as Result.failure.
     */
    suspend fun setWindow(request: PlaybackRequest, autoplay: Boolean): Result<Unit> =
        withContext(Dispatchers.Main.immediate) {
            runCatching {
                val currentPlayer = player ?: playerFactory().also { player = it }
                applyWindow(currentPlayer, request, currentQueueItemId, autoplay)
            }
        }

    override suspend fun play(): Result<Unit> =
        withContext(Dispatchers.Main.immediate) {
            runCatching {
                val player = requirePlayer()
                // The status read next can still be BUFFERING or PAUSED; playerListener updates it
                // once the player reaches READY.
                player.playWhenReady = true
                syncState(player)
            }
        }

    override suspend fun pause(): Result<Unit> =
        withContext(Dispatchers.Main.immediate) {
            runCatching {
                val player = requirePlayer()
                player.playWhenReady = false
                // Writes PAUSED directly, even if the player is idle or ended, whereas syncState
                // would report those states as STOPPED.
                syncPausedState(player, null)
            }
        }

    override suspend fun seekTo(positionMs: Long): Result<Unit> =
        withContext(Dispatchers.Main.immediate) {
            runCatching {
                val player = requirePlayer()
                player.seekTo(positionMs)
                syncState(player)
            }
        }

    suspend fun switchWithReason(reason: HostPlaybackSwitchReason): Result<Unit> =
        withContext(Dispatchers.Main.immediate) {
            runCatching {
                val player = requirePlayer()
                // The next window is expected from the host.
                windowPending = true
                syncState(player)
            }
        }

    /**
     * The speed is stored before the player check, so it is kept even when this call fails for
     * lack of a player, and the next load applies it.
     */
    override suspend fun setSpeed(speed: Double): Result<Unit> =
        withContext(Dispatchers.Main.immediate) {
            runCatching {
                playbackSettings.speed = speed
                val player = requirePlayer()
                player.setPlaybackSpeed(speed.toFloat())
                syncState(player)
            }
        }

    override suspend fun setVolume(volume: Double): Result<Unit> =
        withContext(Dispatchers.Main.immediate) {
            runCatching {
                val player = requirePlayer()
                player.volume = volume.toFloat()
                syncState(player)
            }
        }

    /**
     * Blocks the caller until the main thread has stopped the player. Then it clears the ids and
     * resets the status to STOPPED, keeping the last volume and speed.
     */
    fun stop() {
        runOnMainBlocking { player?.stop() }
        currentQueueItemId = null
        expectedQueueItemId = null
        activeQueueItemId = null
        windowPending = false
        pendingSeek = null
        status = status.copy(
            status = HostPlaybackRuntimeStatus.STOPPED,
            positionMs = 0,
            durationMs = null,
            isBuffering = false,
        )
    }

    /**
     * The exception thrown here is caught by each caller's runCatching and returned as a failure.
     */
    private fun requirePlayer(): ExoPlayer = player ?: error("Media3 player 尚未初始化")

    /**
     * True only when the player has not been replaced and no load has happened since the token was
     * taken.
     */
    private fun isCurrentRequest(currentPlayer: Player, token: Long): Boolean =
        player === currentPlayer && requestToken == token

    /**
     * Patches the live playlist around the playing index. Example: the player is on index 2 of 5
     * and the window has currentIndex 1 of 4 items. Index 2 becomes the window's item 1, indexes 3
     * and 4 are removed, and window items 2 and 3 are appended. Items before the current index are
     * left as they are.
     */
    private fun applyWindow(
        currentPlayer: ExoPlayer,
        request: PlaybackRequest,
        preferredQueueItemId: String?,
        autoplay: Boolean,
    ) {
        val currentIndex = currentPlayer.currentMediaItemIndex
        // An out-of-range currentIndex throws here, and setWindow returns that as its failure.
        val mediaItem = toMediaItem(request.items[request.currentIndex])
        val existingItem = currentPlayer.getMediaItemAt(currentIndex)
        // Replace the playing item only when its source changed, keeping the position.
        if (existingItem.localConfiguration?.uri != mediaItem.localConfiguration?.uri) {
            // A negative position is treated as 0.
            val positionMs = currentPlayer.currentPosition.takeIf { it >= 0L } ?: 0L
            // Not on repeat while it is replaced: with REPEAT_MODE_ONE the player loses its place
            // and ends, which reads as the song's end. updateWindow sets the window's mode again.
            currentPlayer.repeatMode = Player.REPEAT_MODE_OFF
            // Inserting before removing means the index is never left empty; once the old item is
            // removed, the new source shifts down to currentIndex.
            currentPlayer.addMediaSource(currentIndex + 1, toMediaSource(request.items[request.currentIndex]))
            currentPlayer.removeMediaItem(currentIndex)
            currentPlayer.seekTo(currentIndex, positionMs)
        }
        // Drop everything after the current item and append the window's following items.
        val nextIndex = currentIndex + 1
        // removeMediaItems takes an exclusive end, so this clears from nextIndex to the end of the
        // playlist.
        if (nextIndex < currentPlayer.mediaItemCount) {
            currentPlayer.removeMediaItems(nextIndex, currentPlayer.mediaItemCount)
        }
        // Empty when the current item is the window's last.
        val followingItems = request.items.drop(request.currentIndex + 1).map { toMediaSource(it) }
        if (followingItems.isNotEmpty()) {
            currentPlayer.addMediaSources(followingItems)
        }
        // Runs after the playlist edits, so the repeat mode it sets applies to the final playlist.
        updateWindow(request, preferredQueueItemId, autoplay)
        windowPending = false
        pendingSeek = null
        // autoplay can only start playback; false leaves playWhenReady as it was.
        if (autoplay && !currentPlayer.playWhenReady) {
            currentPlayer.playWhenReady = true
        }
        syncState(currentPlayer)
        listener?.invoke(Unit)
    }

    /**
     * A new factory per item lets each source carry its own entry's headers.
     */
    private fun toMediaSource(item: PlaybackWindowItem) =
        DefaultMediaSourceFactory(createHeaderDataSourceFactory(item.entry.launchContext.headers))
            .createMediaSource(toMediaItem(item))

    private fun toMediaItem(item: PlaybackWindowItem): MediaItem {
        val uri = item.streamUrl?.let(Uri::parse)
        // The entry's own hint wins, and the window item's default launch context is the fallback;
        // a null stream URL leaves the item without a URI.
        val mimeType = mimeTypeFromHint(item.entry.launchContext.contentTypeHint)
            ?: mimeTypeFromHint(item.defaultLaunchContext.contentTypeHint)
        return MediaItem.Builder()
            .setMediaId(item.entry.queueItemId)
            .setUri(uri)
            .setMimeType(mimeType)
            .build()
    }

    private fun updateWindow(request: PlaybackRequest, preferredQueueItemId: String?, autoplay: Boolean) {
        // Throws when currentIndex is outside the window; callers turn this into a failure.
        val currentItem = request.items.getOrNull(request.currentIndex) ?: error("窗口缺少当前项")
        val entry = currentItem.entry
        currentQueueItemId = entry.queueItemId
        // A window whose next entry is its current one again (a song on repeat) loops that song in
        // place.
        val repeats = request.items.getOrNull(request.currentIndex + 1)?.entry?.queueItemId == entry.queueItemId
        player?.repeatMode = if (repeats) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF

        // Example: with preferred "B", window current "C" and autoplay false, expected is "B" and
        // active is "C". Autoplay, no preference, or a preference equal to "C" clears both.
        val expected = if (autoplay || preferredQueueItemId == null || preferredQueueItemId == entry.queueItemId) {
            null
        } else {
            preferredQueueItemId
        }
        expectedQueueItemId = expected
        activeQueueItemId = if (expected != null) entry.queueItemId else null
    }

    private fun syncPausedState(currentPlayer: Player, positionOverrideMs: Long?) {
        // An unknown or negative duration becomes null.
        val duration = currentPlayer.duration.takeIf { it != C.TIME_UNSET && it >= 0L }
        // A non-null override replaces the player's position; pause passes null.
        val positionMs = positionOverrideMs ?: (currentPlayer.currentPosition.takeIf { it >= 0L } ?: 0L)
        val volume = currentPlayer.volume.toDouble()
        val speed = currentPlayer.playbackParameters.speed.toDouble()
        status = PlaybackStatus(
            status = HostPlaybackRuntimeStatus.PAUSED,
            positionMs = positionMs,
            durationMs = duration,
            volume = volume,
            speed = speed,
            isBuffering = false,
        )
    }

    /**
     * Example: STATE_BUFFERING with playWhenReady false maps to PAUSED with isBuffering true. IDLE
     * and ENDED both map to STOPPED.
     */
    private fun syncState(currentPlayer: Player) {
        val playbackState = currentPlayer.playbackState
        val playWhenReady = currentPlayer.playWhenReady
        val engineStatus = when (playbackState) {
            Player.STATE_BUFFERING -> if (playWhenReady) HostPlaybackRuntimeStatus.BUFFERING else HostPlaybackRuntimeStatus.PAUSED
            Player.STATE_READY -> if (playWhenReady) HostPlaybackRuntimeStatus.PLAYING else HostPlaybackRuntimeStatus.PAUSED
            Player.STATE_ENDED -> HostPlaybackRuntimeStatus.STOPPED
            else -> HostPlaybackRuntimeStatus.STOPPED
        }
        val duration = currentPlayer.duration.takeIf { it != C.TIME_UNSET && it >= 0L }
        val positionMs = currentPlayer.currentPosition.takeIf { it >= 0L } ?: 0L
        val volume = currentPlayer.volume.toDouble()
        val speed = currentPlayer.playbackParameters.speed.toDouble()
        val isBuffering = currentPlayer.playbackState == Player.STATE_BUFFERING
        status = PlaybackStatus(
            status = engineStatus,
            positionMs = positionMs,
            durationMs = duration,
            volume = volume,
            speed = speed,
            isBuffering = isBuffering,
        )
    }

    // Runs the block on the main thread and waits for it, rethrowing its failure.
    private fun runOnMainBlocking(block: () -> Unit) {
        // On the main thread the block runs inline; posting and waiting there would block the main
        // thread on itself.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
            return
        }

        // countDown sits in finally, so the waiting thread wakes even when the block throws.
        val latch = CountDownLatch(1)
        val error = AtomicReference<Throwable?>()
        Handler(Looper.getMainLooper()).post {
            try {
                block()
            } catch (throwable: Throwable) {
                error.set(throwable)
            } finally {
                latch.countDown()
            }
        }
        // There is no timeout, so the caller waits until the main looper has run the block.
        latch.await()
        // A failure on the main thread is rethrown on the calling thread.
        error.get()?.let { throw it }
    }

    private fun createHeaderDataSourceFactory(headers: List<HttpHeader>): DefaultDataSource.Factory {
        val factory = DefaultHttpDataSource.Factory()

        // Blank keys or values are skipped.
        val httpHeader = headers.mapNotNull { header ->
            val key = header.key.trim()
            val value = header.value.trim()
            if (key.isEmpty() || value.isEmpty()) null
            else key to value
        }.toMap()
        // toMap keeps the last value for a repeated key; these properties go with every request
        // from this factory.
        factory.setDefaultRequestProperties(httpHeader)
        // Lets redirects move between http and https.
        factory.setAllowCrossProtocolRedirects(true)
        // DefaultDataSource serves non-HTTP URIs itself and hands HTTP ones to the header-carrying
        // factory.
        return DefaultDataSource.Factory(context, factory)
    }

    // The PlaybackEngine side: events for PlaybackController, loading whole windows, and switches
    // the host asked for.

    private var eventListener: ((PlaybackEvent) -> Unit)? = null

    /** The queue item the player is on, as the last load or transition left it. */
    private var playingQueueItemId: String? = null

    /** The switch the last load prepared: from the item that was current to the new one. */
    private var switchFromQueueItemId: String? = null
    private var switchToQueueItemId: String? = null

    /**
     * Posts progressTick on the main looper, the thread that the player callbacks run on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** While playing, publishes the position once a second. */
    private val progressTick = object : Runnable {
        override fun run() {
            // The tick stops rescheduling itself once there is no player or playback has stopped;
            // onIsPlayingChanged posts it again.
            val currentPlayer = player ?: return
            if (!currentPlayer.isPlaying) return
            syncState(currentPlayer)
            eventListener?.invoke(PlaybackEvent.Progress)
            mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val currentPlayer = player ?: return
            syncState(currentPlayer)
            // Reaching the end raises Completed instead of StateChanged.
            if (playbackState == Player.STATE_ENDED) {
                eventListener?.invoke(PlaybackEvent.Completed)
            } else {
                eventListener?.invoke(PlaybackEvent.StateChanged)
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            val currentPlayer = player ?: return
            syncState(currentPlayer)
            // Removing the tick before posting keeps at most one tick pending.
            mainHandler.removeCallbacks(progressTick)
            if (isPlaying) mainHandler.postDelayed(progressTick, PROGRESS_INTERVAL_MS)
            eventListener?.invoke(PlaybackEvent.StateChanged)
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            val currentPlayer = player ?: return
            val toId = mediaItem?.mediaId
            val fromId = playingQueueItemId
            // Both ids follow every transition, whatever its reason, including playlist edits.
            playingQueueItemId = toId
            currentQueueItemId = toId
            // Only the player's own moves (end of a track) are switches the core has to confirm;
            // a window the host installed already is the core's choice.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO ||
                reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT
            ) {
                syncState(currentPlayer)
                // No event is raised when either side is missing, such as the first item after an
                // empty playlist.
                if (!fromId.isNullOrBlank() && !toId.isNullOrBlank()) {
                    eventListener?.invoke(PlaybackEvent.MediaSwitched(HostPlaybackSwitchReason.AUTOMATIC, fromId, toId))
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            val currentPlayer = player ?: return
            syncState(currentPlayer)
            // When the exception has no message, the error code name serves as the message.
            eventListener?.invoke(PlaybackEvent.Error(error.errorCodeName, error.message ?: error.errorCodeName))
        }
    }

    override fun setEventListener(listener: (PlaybackEvent) -> Unit) {
        eventListener = listener
    }

    override suspend fun load(request: PlaybackRequest, autoplay: Boolean): Result<PlaybackLoadResult> {
        // The index is checked up front, so an empty or short window fails without touching the
        // player.
        val current = request.items.getOrNull(request.currentIndex)
            ?: return Result.failure(IllegalStateException("窗口缺少当前项"))
        val targetId = current.entry.queueItemId
        // The same current item keeps playing; only the items around it change. A player that
        // has played it to its end loads it again, from the window's start position.
        val keepCurrent = withContext(Dispatchers.Main.immediate) {
            val currentPlayer = player
            currentPlayer != null && currentPlayer.mediaItemCount > 0 &&
                currentPlayer.currentMediaItem?.mediaId == targetId &&
                currentPlayer.playbackState != Player.STATE_ENDED
        }
        if (keepCurrent) {
            // A switch after this load goes from the kept item to itself, not from an earlier load's.
            switchFromQueueItemId = null
            switchToQueueItemId = null
            // A successful setWindow becomes UPDATED, while a failure passes through unchanged.
            return setWindow(request, autoplay).map { PlaybackLoadResult.UPDATED }
        }
        return withContext(Dispatchers.Main.immediate) {
            runCatching {
                val currentPlayer = player ?: playerFactory().also {
                    it.addListener(playerListener)
                    player = it
                }
                // The player's own item takes precedence over the request's previous id. Example:
                // playing "A" and loading "B" records A→B; loading the same id, or having no
                // previous id, records no pair.
                val previousId = playingQueueItemId ?: request.previousQueueItemId
                if (previousId != null && previousId != targetId) {
                    switchFromQueueItemId = previousId
                    switchToQueueItemId = targetId
                } else {
                    switchFromQueueItemId = null
                    switchToQueueItemId = null
                }
                playingQueueItemId = targetId
                requestToken += 1
                val sources = request.items.map(::toMediaSource)
                currentPlayer.setPlaybackSpeed(playbackSettings.speed.toFloat())
                // A missing start position starts the item at 0.
                currentPlayer.setMediaSources(sources, request.currentIndex, current.entry.launchContext.startPositionMs ?: 0L)
                // playWhenReady is set before prepare, so playback starts as soon as the item is
                // ready.
                currentPlayer.playWhenReady = autoplay
                currentPlayer.prepare()
                // With no preferred id, updateWindow clears both the expected and active ids.
                updateWindow(request, null, autoplay)
                windowPending = false
                pendingSeek = null
                syncState(currentPlayer)
                listener?.invoke(Unit)
                PlaybackLoadResult.LOADED
            }
        }
    }

    /**
     * Prepares the existing player again, for example after stop has left it idle.
     */
    override suspend fun prepare(): Result<Unit> =
        withContext(Dispatchers.Main.immediate) {
            runCatching {
                val currentPlayer = requirePlayer()
                currentPlayer.prepare()
                syncState(currentPlayer)
            }
        }

    /**
     * The last load already made the target current, so the switch only has to be reported: as
     * MediaSwitched (from the replaced item, or from the item itself when the load kept it), else,
     * with nothing playing, as a state change.
     */
    override suspend fun handleSwitchReason(reason: HostPlaybackSwitchReason): Result<Unit> {
        // A switch to the item already playing (the load kept it) is reported as one, so the
        // orchestrator's pending plan for it is confirmed.
        val fromId = switchFromQueueItemId ?: playingQueueItemId
        val toId = switchToQueueItemId ?: playingQueueItemId
        // The pair is cleared before switching, so a second call without a new load reports the
        // playing item to itself.
        switchFromQueueItemId = null
        switchToQueueItemId = null
        // Events are raised only after switchWithReason succeeds; without a player this returns
        // the failure and raises nothing.
        return switchWithReason(reason).onSuccess {
            withContext(Dispatchers.Main.immediate) {
                // Next or previous that goes round to the song itself (a one-song queue that wraps)
                // plays it again from its start; a tap on its own queue row leaves it playing on.
                if (fromId == toId && (reason == HostPlaybackSwitchReason.USER_NEXT || reason == HostPlaybackSwitchReason.USER_PREVIOUS)) {
                    player?.seekTo(0L)
                }
                if (!fromId.isNullOrBlank() && !toId.isNullOrBlank()) {
                    eventListener?.invoke(PlaybackEvent.MediaSwitched(reason, fromId, toId))
                } else {
                    eventListener?.invoke(PlaybackEvent.StateChanged)
                }
            }
        }
    }

    /**
     * Returns the same snapshot as getStatus.
     */
    override fun snapshot(): PlaybackStatus = getStatus()

    override fun release() {
        mainHandler.removeCallbacks(progressTick)
        // The listener goes first, so stopping a released engine reports nothing.
        eventListener = null
        // The player listener is detached before stop, so stopping raises no callbacks.
        runOnMainBlocking { player?.removeListener(playerListener) }
        stop()
        // The player is released only after stop has cleared the state; afterwards requirePlayer
        // fails until load builds a new player.
        runOnMainBlocking { player?.release() }
        player = null
        playingQueueItemId = null
        switchFromQueueItemId = null
        switchToQueueItemId = null
    }

    private companion object {
        /**
         * The delay in milliseconds both before the first progress tick and between later ones.
         */
        const val PROGRESS_INTERVAL_MS = 1000L
    }
}
