package unnamed

import cn.lormetro.android.core.ffi.CurrentMediaSnapshot
import cn.lormetro.android.core.ffi.EnqueueRequest
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import cn.lormetro.android.core.ffi.LibraryInfo
import cn.lormetro.android.core.ffi.LormetroEvent
import cn.lormetro.android.core.ffi.LibrarySemanticFilter
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PlaybackControlCenterSnapshot
import cn.lormetro.android.core.ffi.PlaybackMode
import cn.lormetro.android.core.ffi.PlaybackTransportKind
import cn.lormetro.android.core.ffi.QueueBuildPlaybackMode
import cn.lormetro.android.core.ffi.QueueBuildRequest
import cn.lormetro.android.core.ffi.QueueBuildSourceKind
import cn.lormetro.android.core.ffi.QueueEntryKind
import cn.lormetro.android.core.ffi.QueueItem
import cn.lormetro.android.core.ffi.RepeatMode
import cn.lormetro.android.core.ffi.ReplaceAllRequest
import cn.lormetro.android.core.ffi.ServerInfo
import cn.lormetro.android.core.ffi.ServerType
import cn.lormetro.android.core.ffi.SortField
import cn.lormetro.android.core.ffi.SortOrder

// The core calls PlaybackController2 runs through CoroutineRunner.execute, and the mapping of the
// core's control-center snapshot and the host's runtime state to the player's models. Each call
// that changes the queue goes to the core's PlayQueue and answers with the control center's
// snapshot after the change.

/** The control center's snapshot: the queue, its current item and media, the modes. */
suspend fun Lormetro.snapshot(): PlaybackControlCenterSnapshot = playbackControlCenterSnapshot()

/**
 * Replaces the queue with the one track [trackId] of server [serverId], played over [transport],
 * and makes it the current item.
 */
suspend fun Lormetro.startPlayback(
    trackId: String,
    serverId: String,
    transport: PlaybackTransportKind,
): PlaybackControlCenterSnapshot {
    val entry = EnqueueRequest(trackId, serverId, QueueEntryKind.TRACK, transport, null, null)
    queue().replaceAll(ReplaceAllRequest(listOf(entry), 0, QueueBuildPlaybackMode.SEQUENTIAL))
    return snapshot()
}

/**
 * Makes track [trackId] of server [serverId] the current item of the queue: the queue's own entry
 * when it holds the track, else the track added at the end of the queue.
 */
suspend fun Lormetro.playTrackAt(
    trackId: String,
    serverId: String,
    transport: PlaybackTransportKind,
): PlaybackControlCenterSnapshot {
    val queue = queue()
    val items = (queue.getQueue()).items
    val existing = items.firstOrNull { it.trackId == trackId && it.serverId == serverId }
    val index = if (existing != null) {
        existing.index
    } else {
        queue.addToQueue(EnqueueRequest(trackId, serverId, QueueEntryKind.TRACK, transport, null, null))
        queue.len() - 1
    }
    queue.seekTo(index)
    return snapshot()
}

/** Stops at the start of the current item: the position saved for it goes back to 0. */
suspend fun Lormetro.stop(): PlaybackControlCenterSnapshot {
    queue().updatePlaybackPosition(0.0)
    return snapshot()
}

suspend fun Lormetro.setShuffle(enabled: Boolean): PlaybackControlCenterSnapshot {
    queue().shuffle(enabled)
    return snapshot()
}

suspend fun Lormetro.setPlayMode(mode: PlaybackMode2): PlaybackControlCenterSnapshot {
    queue().setPlaybackMode(
        when (mode) {
            PlaybackMode2.SEQUENTIAL -> PlaybackMode.SEQUENTIAL
            PlaybackMode2.SHUFFLE -> PlaybackMode.SHUFFLE
            PlaybackMode2.SINGLE_LOOP -> PlaybackMode.SINGLE_LOOP
        },
    )
    return snapshot()
}

suspend fun Lormetro.setRepeatMode(mode: RepeatMode2): PlaybackControlCenterSnapshot {
    queue().setRepeatMode(
        when (mode) {
            RepeatMode2.NONE -> RepeatMode.NONE
            RepeatMode2.ALL -> RepeatMode.ALL
            RepeatMode2.ONE -> RepeatMode.ONE
        },
    )
    return snapshot()
}

/** Autoplay is the queue's loop playback: at the end of the queue, playing goes on from its start. */
suspend fun Lormetro.setAutoplay(enabled: Boolean): PlaybackControlCenterSnapshot {
    queue().setLoopPlayback(enabled)
    return snapshot()
}

/** The active library of server [serverId], or null without a server id. */
suspend fun Lormetro.libraryIdFor(serverId: String?): String? {
    if (serverId.isNullOrBlank()) return null
    return (servers().activeLibrary(serverId) as LibraryInfo?)?.id
}

/** The type of server [serverId]; fails for an unknown server. */
suspend fun Lormetro.serverType(serverId: String?): ServerType? {
    if (serverId.isNullOrBlank()) return null
    return (servers().get(serverId) as ServerInfo).serverType
}

/**
 * The request that builds a queue from a library source of server [serverId] (in its active
 * library): the source [sourceKind]/[sourceId], the track to start with, its order and filter.
 * The first commit's [QueueBuilder] builds it (it fails when the server has no active library).
 */
suspend fun Lormetro.buildQueueRequest(
    serverId: String?,
    sourceKind: QueueBuildSourceKind,
    sourceId: String?,
    selectedTrackId: String?,
    sortField: SortField?,
    sortOrder: SortOrder?,
    filter: LibrarySemanticFilter?,
    playbackMode: QueueBuildPlaybackMode,
): QueueBuildRequest =
    QueueBuilder(serverId.orEmpty(), sourceKind, sourceId, selectedTrackId, sortField, sortOrder, filter, playbackMode).build(this)

/** The queue of a control-center snapshot as the player lists it. */
class PlayerQueue(
    val items: List<MediaItem>,
    val currentIndex: Int?,
    val repeatMode: RepeatMode2,
    val shuffle: Boolean,
    val playMode: PlaybackMode2,
    val autoplay: Boolean,
)

fun PlaybackControlCenterSnapshot.queueOf(): PlayerQueue =
    PlayerQueue(
        items = queue.items.map { it.toMediaItem() },
        currentIndex = queue.currentIndex,
        repeatMode = when (queue.repeatMode) {
            RepeatMode.NONE -> RepeatMode2.NONE
            RepeatMode.ALL -> RepeatMode2.ALL
            RepeatMode.ONE -> RepeatMode2.ONE
        },
        shuffle = queue.shuffleEnabled,
        playMode = when (playbackMode) {
            PlaybackMode.SEQUENTIAL -> PlaybackMode2.SEQUENTIAL
            PlaybackMode.SHUFFLE -> PlaybackMode2.SHUFFLE
            PlaybackMode.SINGLE_LOOP -> PlaybackMode2.SINGLE_LOOP
        },
        autoplay = loopPlaybackEnabled,
    )

fun QueueItem.toMediaItem(): MediaItem {
    val metadata = displayMetadata
    return MediaItem(
        trackId = trackId,
        serverId = serverId,
        index = index,
        isRadio = entryKind == QueueEntryKind.RADIO,
        transportKind = transportKind,
        metadata = metadata?.let {
            QueueTrackMetadata2(it.title, it.artist, it.artistsDisplay, it.album, it.artworkUri, it.durationMs, it.isFavorite, it.isRoaming)
        },
    )
}

/**
 * The track the snapshot plays as [requestedId] (trimmed; null takes the current one): the current
 * media when it is that track, else the queue item with that id (or the current item), with its
 * display metadata. Null when there is no such track.
 */
fun PlaybackControlCenterSnapshot.nowPlayingFor(requestedId: String?): MediaTrack? {
    val wanted = requestedId?.trim()?.takeIf { it.isNotEmpty() }
    val media: CurrentMediaSnapshot? = currentMedia
    if (media != null) {
        val id = media.trackId.trim()
        if (id.isNotEmpty() && (wanted == null || wanted == id)) {
            return MediaTrack(
                id = id,
                title = media.title.ifBlank { id },
                artistId = media.artistId ?: "",
                artist = media.artist,
                albumId = media.albumId ?: "",
                album = media.album,
                durationSecs = ((media.durationMs ?: 0L) / 1000L).toInt(),
                coverArtUrl = media.artworkUri,
                isFavorite = media.isFavorite,
                albumGain = media.albumGain,
                albumPeak = media.albumPeak,
                trackGain = media.trackGain,
                trackPeak = media.trackPeak,
            )
        }
    }
    var item: QueueItem? = null
    if (wanted != null) {
        item = currentItem?.takeIf { it.trackId.trim() == wanted }
            ?: queue.items.firstOrNull { it.trackId.trim() == wanted }
    }
    if (item == null) {
        item = currentItem ?: queue.currentIndex?.let { index ->
            queue.items.firstOrNull { it.index == index } ?: queue.items.getOrNull(index)
        }
    }
    val id = item?.trackId?.trim().orEmpty()
    if (id.isEmpty()) return null
    val metadata = item?.displayMetadata ?: queue.items.firstOrNull { it.trackId.trim() == id }?.displayMetadata
    return MediaTrack(
        id = id,
        title = metadata?.title?.takeIf { it.isNotBlank() } ?: id,
        artist = metadata?.artist ?: "",
        artistsDisplay = metadata?.artistsDisplay ?: "",
        album = metadata?.album ?: "",
        durationSecs = ((metadata?.durationMs ?: 0L) / 1000L).toInt(),
        coverArtUrl = metadata?.artworkUri,
        isFavorite = metadata?.isFavorite ?: false,
        albumGain = metadata?.albumGain,
        albumPeak = metadata?.albumPeak,
        trackGain = metadata?.trackGain,
        trackPeak = metadata?.trackPeak,
    )
}

/**
 * The first positive duration of: [durationMs], the snapshot's current media, its current item's
 * metadata, then [track]'s own seconds when it is track [trackId]. Null when none is known.
 */
fun durationFor(
    durationMs: Long?,
    snapshot: PlaybackControlCenterSnapshot?,
    track: MediaTrack?,
    trackId: String?,
): Long? {
    if (durationMs != null && durationMs > 0L) return durationMs
    snapshot?.currentMedia?.durationMs?.takeIf { it > 0L }?.let { return it }
    snapshot?.currentItem?.displayMetadata?.durationMs?.takeIf { it > 0L }?.let { return it }
    if (!trackId.isNullOrEmpty() && track != null && track.id == trackId && track.durationSecs > 0) {
        return track.durationSecs * 1000L
    }
    return null
}

/** This position in percent of [durationMs], clamped into 0..100; 0 without a duration. */
fun Long.progressFor(durationMs: Long?): Double {
    if (durationMs == null || durationMs <= 0L) return 0.0
    return coerceIn(0L, durationMs).toDouble() / durationMs * 100.0
}

/** The host engine's runtime state as the player's snapshot. */
fun HostPlaybackRuntimeState.toPlaybackSnapshot(): PlaybackSnapshot {
    val position = positionMs.coerceAtLeast(0L)
    val status = when (status) {
        HostPlaybackRuntimeStatus.BUFFERING -> PlaybackStatus.BUFFERING
        HostPlaybackRuntimeStatus.PLAYING, HostPlaybackRuntimeStatus.PROGRESS -> PlaybackStatus.PLAYING
        HostPlaybackRuntimeStatus.PAUSED -> PlaybackStatus.PAUSED
        HostPlaybackRuntimeStatus.STOPPED, HostPlaybackRuntimeStatus.COMPLETED -> PlaybackStatus.STOPPED
        HostPlaybackRuntimeStatus.ERROR -> PlaybackStatus.ERROR
    }
    return PlaybackSnapshot(status, trackId, position, durationMs, volume, speed, buffering, position.progressFor(durationMs))
}

/**
 * This snapshot with the position extrapolated from [report] to [nowMs] (elapsedRealtime) at the
 * reported speed, clamped to the duration when it is known.
 */
fun PlaybackSnapshot.withPosition(report: PositionReport, nowMs: Long): PlaybackSnapshot {
    val elapsed = (nowMs - report.reportedAtMs).coerceAtLeast(0L)
    var position = report.positionMs + (elapsed * report.speed).toLong()
    val duration = durationMs
    if (duration != null && duration > 0L) position = position.coerceAtMost(duration)
    if (position == positionMs) return this
    return copy(positionMs = position, progress = position.progressFor(duration))
}

/** PlaybackEventHandler's name for the control center's snapshot call. */
suspend fun Lormetro.getControlState(): PlaybackControlCenterSnapshot = snapshot()

/** The snapshot a control-center event carries (PlaybackEventHandler's name). */
val LormetroEvent.PlaybackControlCenter.snapshot: PlaybackControlCenterSnapshot
    get() = event.snapshot

/** The host player's runtime state now (PlaybackEventHandler's name; null before a load). */
internal fun HostPlaybackOrchestrator.currentState(): HostPlaybackRuntimeState? = snapshotRuntimeState()
