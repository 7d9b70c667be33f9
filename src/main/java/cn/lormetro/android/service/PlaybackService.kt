package cn.lormetro.android.service

import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.media3.common.C
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import cn.lormetro.android.R
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.ComponentProvider
import unnamed.MediaItem
import unnamed.NetworkTransferService
import unnamed.PlaybackPolicyResult
import unnamed.ResumePlaybackAction
import cn.lormetro.android.core.ffi.PlaybackTransportKind
import unnamed.PlaybackController2
import unnamed.PlaybackState
import unnamed.PlaybackStatus
import unnamed.RepeatMode2
import unnamed.SettingsService

/**
 * The media-playback service: a Media3 MediaSessionService whose session player shows the
 * player repository's state (track, queue, position, modes) to the system (media notification on
 * channel "lormetro_playback_visible", lock screen, headset and Bluetooth controls) and passes
 * their commands (play, pause, next, previous, seek, repeat, shuffle, stop) to the repository,
 * which plays through the host orchestrator; it holds audio focus while playback plays.
 * PlaybackQueueViewModel starts it when a list's song, a radio station or a queue row is played
 * or the position is sought, and so does the start-up auto-play.
 *
 * Its dependencies are injected in [onCreate] by the application's dependency graph
 * (AppComponentGraph implements [Injector]).
 */
class PlaybackService : MediaSessionService() {
    /** Injects a PlaybackService's dependencies (the app's dependency graph implements it). */
    interface Injector {
        fun injectPlaybackService(service: PlaybackService)
    }

    /** The player repository whose state the session shows and which runs its commands. */
    lateinit var playerRepository: PlaybackController2

    /** The network policy a queue item's transport must pass before the session plays it. */
    lateinit var networkPolicy: NetworkTransferService

    /** The settings whose mixing with other apps (`playback.mix_with_others`) picks the audio focus asked for. */
    lateinit var settingsService: SettingsService

    /** The audio focus held while playback plays; null while none is. */
    private var focusRequest: AudioFocusRequest? = null
    /** Paused by a transient focus loss: focus is kept, and its return plays again. */
    private var resumeOnGain = false

    /** How queue item [item] is played (ResumePlaybackAction); null without an item. */
    suspend fun resolveTransportKind(item: MediaItem?): PlaybackTransportKind? =
        item?.let { networkPolicy.transportKindFor(it) }

    /**
     * Whether playback over [kind] may start on the current network (ResumePlaybackAction). The
     * service shows no confirmation, so one that needs the user's answer counts as refused.
     */
    suspend fun startTransport(kind: PlaybackTransportKind): Boolean =
        networkPolicy.evaluatePlayback(kind) == PlaybackPolicyResult.Allowed

    /** Runs the session player's commands and follows the repository's state, on the main thread. */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** The state the session shows now; null until the repository published one. */
    var playbackState: PlaybackState? = null
        private set

    private var session: MediaSession? = null
    private lateinit var sessionPlayer: SessionPlayer

    override fun onCreate() {
        super.onCreate()
        // The application's dependency graph injects the service (the application itself, or the
        // component it provides).
        val injector = application as? Injector
            ?: (application as? ComponentProvider)?.component as? Injector
            ?: throw IllegalStateException("The application's graph must inject PlaybackService (PlaybackService.Injector)")
        injector.injectPlaybackService(this)
        playerRepository.ensureInitialized()
        setMediaNotificationProvider(
            object : DefaultMediaNotificationProvider(
                this, { DEFAULT_NOTIFICATION_ID }, CHANNEL_ID, R.string.playback_channel_name,
            ) {
                // Under the title: the artist, else the album (a local folder's song has no artist).
                override fun getNotificationContentText(metadata: MediaMetadata): CharSequence? =
                    metadata.artist?.takeIf { it.isNotBlank() } ?: metadata.albumTitle

                // Beside the app's name: the album, unless it is the text already shown.
                override fun addNotificationActions(
                    session: MediaSession,
                    mediaButtons: ImmutableList<CommandButton>,
                    builder: NotificationCompat.Builder,
                    actionFactory: MediaNotification.ActionFactory,
                ): IntArray {
                    val metadata = session.player.mediaMetadata
                    builder.setSubText(metadata.albumTitle?.takeIf { it.isNotBlank() && it != getNotificationContentText(metadata) })
                    return super.addNotificationActions(session, mediaButtons, builder, actionFactory)
                }
            },
        )
        sessionPlayer = SessionPlayer(this, mainLooper, playerRepository, coroutineScope)
        // A tap on the notification (or the media card) brings the app forward.
        val openApp = PendingIntent.getActivity(
            this, 0, packageManager.getLaunchIntentForPackage(packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // Added here, the session gets its notification: the app starts this service with a plain
        // intent, and no controller binds to it (the other way a session is added).
        session = MediaSession.Builder(this, sessionPlayer).setSessionActivity(openApp).build().also { addSession(it) }
        val repository = playerRepository
        coroutineScope.launch {
            combine(
                combine(repository.playbackStateFlow, repository.currentTrackIdFlow, repository.nowPlayingInfoFlow) { snapshot, trackId, track ->
                    Triple(snapshot, trackId, track)
                },
                combine(repository.queueItemsFlow, repository.queueIndexFlow, repository.repeatModeFlow, repository.shuffleFlow) { queue, index, repeat, shuffle ->
                    QueueModes(queue, index, repeat, shuffle)
                },
            ) { (snapshot, trackId, track), modes ->
                PlaybackState(snapshot, trackId, track, modes.queue, modes.index, modes.repeatMode, modes.shuffle)
            }.distinctUntilChanged().collect { state -> applyPlaybackState(this@PlaybackService, state) }
        }
        coroutineScope.launch {
            combine(repository.playbackStateFlow.map { it.status.isPlaying() }, settingsService.settings.map { it.mixWithOthers }) { playing, mix ->
                playing to mix
            }.distinctUntilChanged().collect { (playing, mix) -> followAudioFocus(playing, mix) }
        }
        // The sleep timer run out while focus was away for a while: its return doesn't play.
        coroutineScope.launch { repository.sleepPauses.collect { resumeOnGain = false } }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = session

    /** With nothing playing, the service ends with the app's task; while playing it goes on. */
    override fun onTaskRemoved(rootIntent: Intent?) {
        val player = session?.player
        if (player == null || !player.playWhenReady || player.mediaItemCount == 0) {
            stopSelf()
        }
    }

    /**
     * Holds audio focus while playback plays (the first commit's PlaybackCallbacks kind 0):
     * AUDIOFOCUS_GAIN, or AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK with mixing on, asked again when the
     * setting changes. Losing it, for good or for a while, pauses playback; after a while (a
     * call) it plays again when focus comes back.
     */
    private fun followAudioFocus(playing: Boolean, mix: Boolean) {
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val gain = if (mix) AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK else AudioManager.AUDIOFOCUS_GAIN
        // A play during a loss for a while is the user's: focus's return no longer plays, and focus is asked again.
        val playedDuringLoss = playing && resumeOnGain
        if (playedDuringLoss) resumeOnGain = false
        focusRequest?.takeIf { playedDuringLoss || (!playing && !resumeOnGain) || it.focusGain != gain }?.let {
            audioManager.abandonAudioFocusRequest(it)
            focusRequest = null
        }
        if (!playing || focusRequest != null) return
        val request = AudioFocusRequest.Builder(gain)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            .setOnAudioFocusChangeListener { change ->
                val isPlaying = { playerRepository.playbackStateFlow.value.status.isPlaying() }
                if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    resumeOnGain = change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && isPlaying()
                    // A loss for good, also while paused, ends the request: the next play asks again.
                    if (change == AudioManager.AUDIOFOCUS_LOSS) focusRequest?.let { audioManager.abandonAudioFocusRequest(it); focusRequest = null }
                    // A pause as the session's (pausePlaybackIfPlaying would clear the sleep timer).
                    coroutineScope.launch { if (isPlaying()) playerRepository.togglePlayPause() }
                } else if (change == AudioManager.AUDIOFOCUS_GAIN && resumeOnGain) {
                    resumeOnGain = false
                    // A play, not a toggle: the published status may not show the pause yet.
                    coroutineScope.launch { playerRepository.play() }
                }
            }
            .build()
        focusRequest = request
        audioManager.requestAudioFocus(request)
    }

    override fun onDestroy() {
        focusRequest?.let { (getSystemService(AUDIO_SERVICE) as AudioManager).abandonAudioFocusRequest(it) }
        session?.let { current ->
            current.player.release()
            current.release()
        }
        session = null
        coroutineScope.cancel()
        super.onDestroy()
    }

    private class QueueModes(val queue: List<MediaItem>, val index: Int?, val repeatMode: RepeatMode2, val shuffle: Boolean)

    /**
     * The session's player: its state is the last [PlaybackState] applied; its commands go to the
     * player repository, and the state they change comes back through the repository's flows.
     */
    private class SessionPlayer(
        private val service: PlaybackService,
        looper: Looper,
        private val repository: PlaybackController2,
        private val scope: CoroutineScope,
    ) : SimpleBasePlayer(looper) {
        private var current: PlaybackState? = null

        // After a stop (the paused notification swiped away) the session shows idle until a play,
        // so the notification stays away.
        private var stopped = false

        fun show(state: PlaybackState) {
            current = state
            if (state.snapshot.status.isPlaying()) stopped = false
            invalidateState()
        }

        override fun getState(): State {
            val builder = State.Builder().setAvailableCommands(COMMANDS)
            val state = current ?: return builder.setPlaybackState(Player.STATE_IDLE).build()
            builder
                .setRepeatMode(
                    when (state.repeatMode) {
                        RepeatMode2.NONE -> Player.REPEAT_MODE_OFF
                        RepeatMode2.ONE -> Player.REPEAT_MODE_ONE
                        RepeatMode2.ALL -> Player.REPEAT_MODE_ALL
                    },
                ).setShuffleModeEnabled(state.shuffle)
            if (state.queue.isEmpty()) {
                return builder.setPlaybackState(Player.STATE_IDLE).build()
            }
            val snapshot = state.snapshot
            val playlist = state.queue.map { item -> item.toMediaItemData(state) }
            val index = state.queueIndex?.takeIf { it in playlist.indices }
                ?: state.queue.indexOfFirst { it.trackId == state.currentTrackId }.takeIf { it >= 0 }
                ?: 0
            val playing = snapshot.status.isPlaying()
            builder
                .setPlaylist(playlist)
                .setCurrentMediaItemIndex(index)
                .setPlayWhenReady(playing, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setPlaybackState(
                    if (stopped) Player.STATE_IDLE else when (snapshot.status) {
                        PlaybackStatus.BUFFERING -> Player.STATE_BUFFERING
                        PlaybackStatus.IDLE, PlaybackStatus.ERROR -> Player.STATE_IDLE
                        else -> Player.STATE_READY
                    },
                ).setContentPositionMs(
                    if (snapshot.status == PlaybackStatus.PLAYING) {
                        PositionSupplier.getExtrapolating(snapshot.positionMs, snapshot.playbackSpeed.toFloat())
                    } else {
                        PositionSupplier.getConstant(snapshot.positionMs)
                    },
                )
            return builder.build()
        }

        private fun MediaItem.toMediaItemData(state: PlaybackState): MediaItemData {
            val current = trackId == state.currentTrackId
            val track = state.nowPlaying?.takeIf { current && it.id == trackId }
            val metadata = MediaMetadata.Builder()
                .setTitle(track?.title ?: this.metadata?.title ?: trackId)
                .setArtist(track?.subtitle ?: this.metadata?.artistsDisplay ?: this.metadata?.artist)
                .setAlbumTitle(track?.album ?: this.metadata?.album)
                .setArtworkUri((track?.coverArtUrl ?: this.metadata?.artworkUri)?.let(Uri::parse))
                .setIsPlayable(true)
                .setIsBrowsable(false)
                .build()
            val durationMs = state.snapshot.durationMs?.takeIf { current }
                ?: track?.durationSecs?.takeIf { it > 0 }?.let { it * 1000L }
                ?: this.metadata?.durationMs
            return MediaItemData.Builder("$index:$trackId")
                .setMediaItem(
                    androidx.media3.common.MediaItem.Builder()
                        .setMediaId(trackId)
                        .setMediaMetadata(metadata)
                        .build(),
                ).setMediaMetadata(metadata)
                .setDurationUs(durationMs?.let { it * 1000L } ?: C.TIME_UNSET)
                .setIsSeekable(!isRadio)
                .build()
        }

        private fun run(command: suspend () -> Unit): ListenableFuture<*> {
            val done = SettableFuture.create<Any?>()
            scope.launch {
                try {
                    command()
                } finally {
                    done.set(null)
                }
            }
            return done
        }

        override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> =
            run {
                // A pause here is the user's, as the app's own button: pausePlaybackIfPlaying is the sleep
                // timer's, which clears the timer. A play while playing (a headset's play key) is left
                // alone: the orchestrator's play would load the song again.
                val playing = repository.playbackStateFlow.value.status.isPlaying()
                if (playWhenReady) { if (!playing) repository.play() } else if (playing) repository.togglePlayPause()
            }

        override fun handlePrepare(): ListenableFuture<*> = run { repository.refreshPlayback() }

        override fun handleStop(): ListenableFuture<*> {
            stopped = true
            return run { repository.stopPlayback() }
        }

        override fun handleRelease(): ListenableFuture<*> = SettableFuture.create<Any?>().apply { set(null) }

        override fun handleSeek(mediaItemIndex: Int, positionMs: Long, seekCommand: Int): ListenableFuture<*> {
            // Media3's previous past the song's first seconds asks for the song itself from its
            // start; within them the core's previous decides (it wraps round a looping queue).
            val restart = seekCommand == Player.COMMAND_SEEK_TO_PREVIOUS && positionMs == 0L &&
                mediaItemIndex == currentMediaItemIndex && isCurrentMediaItemSeekable &&
                currentPosition > maxSeekToPreviousPosition
            return run {
                when (seekCommand) {
                    Player.COMMAND_SEEK_TO_NEXT, Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM -> repository.skipNext()
                    Player.COMMAND_SEEK_TO_PREVIOUS, Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM ->
                        if (restart) repository.seekTo(0L) else repository.skipPrevious()
                    Player.COMMAND_SEEK_TO_MEDIA_ITEM, Player.COMMAND_SEEK_TO_DEFAULT_POSITION -> {
                        // The first commit's ResumePlaybackAction: the item's transport must
                        // pass the network policy, then its index is played from the position.
                        val item = current?.queue?.getOrNull(mediaItemIndex)
                        if (item != null) ResumePlaybackAction(service, item.index, positionMs).run()
                    }
                    else -> if (positionMs != C.TIME_UNSET) repository.seekTo(positionMs.coerceAtLeast(0L))
                }
            }
        }

        override fun handleSetRepeatMode(repeatMode: Int): ListenableFuture<*> =
            run {
                repository.setRepeatMode(
                    when (repeatMode) {
                        Player.REPEAT_MODE_ONE -> RepeatMode2.ONE
                        Player.REPEAT_MODE_ALL -> RepeatMode2.ALL
                        else -> RepeatMode2.NONE
                    },
                )
            }

        override fun handleSetShuffleModeEnabled(shuffleModeEnabled: Boolean): ListenableFuture<*> =
            run { repository.setShuffle(shuffleModeEnabled) }
    }

    companion object {
        /** The notification channel of the playback notification. */
        const val CHANNEL_ID = "lormetro_playback_visible"

        private val COMMANDS: Player.Commands =
            Player.Commands.Builder()
                .addAll(
                    Player.COMMAND_PLAY_PAUSE,
                    Player.COMMAND_PREPARE,
                    Player.COMMAND_STOP,
                    Player.COMMAND_SEEK_TO_DEFAULT_POSITION,
                    Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
                    Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
                    Player.COMMAND_SEEK_TO_PREVIOUS,
                    Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
                    Player.COMMAND_SEEK_TO_NEXT,
                    Player.COMMAND_SEEK_TO_MEDIA_ITEM,
                    Player.COMMAND_SET_REPEAT_MODE,
                    Player.COMMAND_SET_SHUFFLE_MODE,
                    Player.COMMAND_GET_CURRENT_MEDIA_ITEM,
                    Player.COMMAND_GET_TIMELINE,
                    Player.COMMAND_GET_METADATA,
                    Player.COMMAND_RELEASE,
                ).build()

        /** Shows [state] in [service]'s media session (and so in its notification). */
        @JvmStatic
        fun applyPlaybackState(service: PlaybackService, state: PlaybackState) {
            service.playbackState = state
            service.sessionPlayer.show(state)
        }
    }
}

/** Playing, or about to play once buffered: what the session shows as play-when-ready. */
private fun PlaybackStatus.isPlaying() = this == PlaybackStatus.PLAYING || this == PlaybackStatus.BUFFERING
