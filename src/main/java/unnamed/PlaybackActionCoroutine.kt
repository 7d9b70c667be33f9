/*
 * Runs one of four playback actions chosen by caseIndex, with context, source and target as
 * untyped slots that each branch casts to its own types. The controller constructor fixes
 * caseIndex at 1 and stores the controller as context. The state constructor fixes it at 3 and
 * leaves context null. Branches 0 and 2 need the five-argument constructor with matching argument
 * types, or their casts fail.
 */
package unnamed

class PlaybackActionCoroutine private constructor(
    private val caseIndex: Int,
    private val flag: Boolean,
    private val source: Any?,
    private val target: Any?
) {
    /**
     * Only the five-argument constructor sets this, and branch 3 never reads it.
     */
    private var context: Any? = null

    constructor(
        context: Any?,
        flag: Boolean,
        source: Any?,
        target: Any?,
        caseIndex: Int
    ) : this(caseIndex, flag, source, target) {
        this.context = context
    }

    constructor(
        controller: PlaybackController,
        request: PlaybackRequest,
        flag: Boolean,
        event: PlaybackEvent
    ) : this(controller, flag, request, event, 1)

    constructor(
        state: StateHolder,
        flag: Boolean,
        emitter: EventEmitter2?
    ) : this(3, flag, state, emitter)

    suspend fun invoke() {
        // Any caseIndex outside 0 to 2 runs the volume check.
        when (caseIndex) {
            0 -> runLyricSeek()
            1 -> runFfmpegFallback()
            2 -> runFadeAndPause()
            else -> runVolumeCheck()
        }
    }

    private suspend fun runLyricSeek() {
        val trackId = context as Int?
        if (trackId != null && flag) {
            val lyricsResult = source as LyricsResult?
            if (lyricsResult != null && lyricsResult.isSynced) {
                // The first matching line wins and -1 means no match. For example, line ids [4, 7,
                // 7] with trackId 7 give index 1, and unsynced lyrics never scroll.
                var selectedIndex = -1
                val linesList = lyricsResult.lines
                for (index in linesList.indices) {
                    val line = linesList[index] as LyricLine2
                    if (line.id == trackId) {
                        selectedIndex = index
                        break
                    }
                }
                if (selectedIndex >= 0) {
                    val backend = target as StreamSource
                    backend.scrollToIndex(selectedIndex)
                }
            }
        }
    }

    private suspend fun runFfmpegFallback() {
        val controller = context as PlaybackController
        val result = controller.startPlayback(PlaybackBackendType.FFMPEG_DECODED, source as PlaybackRequest, flag)
        val event = target as PlaybackEvent
        val exception = result.exceptionOrNull()
        if (exception != null) {
            val listener = controller.errorListener
            if (listener != null) {
                val failedEvent = event as ErrorEvent
                // A null exception message falls back to the exception's simple class name.
                val errorMessage = exception.message ?: exception.javaClass.simpleName
                listener.invoke(ErrorEvent(failedEvent.type, "${failedEvent.message}; FFmpeg fallback failed: $errorMessage"))
            }
        }
    }

    private suspend fun runFadeAndPause() {
        val fadeController = context as FadeController
        // A true flag fades to full volume 1.0 and a false flag fades to 0.0. The target callback
        // runs only after animateTo returns.
        val targetVolume = if (flag) 1.0f else 0.0f
        
        fadeController.animateTo(targetVolume, source as FadeSpec)
        (target as DurationMs)()
    }

    private suspend fun runVolumeCheck() {
        val volumeFlow = source as StateHolder
        val currentVolume = volumeFlow.value as AudioState?
        if (currentVolume != null) {
            val volumeEvent = if (flag) {
                BoostedEvent(currentVolume)
            } else {
                PlainEvent(currentVolume)
            }
            (target as EventEmitter2?)?.emit(volumeEvent)
            // Clearing the value means a later call finds null and emits nothing until a new state
            // is stored.
            volumeFlow.value = null
        }
    }
}
