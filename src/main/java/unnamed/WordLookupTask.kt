/*
 * Groups suspend bodies chosen by kind; each casts source, slot or arg as needed and returns Unit.
 * Kind 1 looks up lyrics and records success or failure in the fetcher's state through
 * compare-and-set loops. Kind 4 enables the connection and, only if that succeeds, sets flags,
 * updates the sync state and sends a completion event.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Job

/**
 * Several suspend blocks sharing one class; [kind] selects the body that runs.
 */
class WordLookupTask(
    private val source: Any?,
    private val slot: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * This leaves source null, so it fits only kinds that never read source, which are 2 and 4.
     */
    constructor(kind: Int, slot: Any?) : this(null, slot, kind)

    override suspend fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                (source as Job).join()
                (slot as PendingAction).execute()
            }

            1 -> {
                val fetcher = source as MusicLibraryFetcher
                val result: Result<String> = fetcher.lyricsSource.lookup(slot as String, fetcher.trackKey)
                result.onSuccess { loaded ->
                    val state = fetcher.state
                    // If another writer changes the state between the read and compareAndSet, the
                    // loop rebuilds the copy from the fresh value and tries again.
                    while (true) {
                        val current = state.value as LyricsUiState
                        // First non-blank text, trimmed: the loaded lyrics, else the track's own.
                        val text = listOf(loaded, current.track?.embeddedLyrics)
                            .firstNotNullOfOrNull { candidate -> candidate?.trim()?.takeIf { it.isNotEmpty() } }
                        // For example, loaded "  " with embedded "la" gives LyricsContent("la"),
                        // and two blank candidates give NoLyrics.
                        val updated = current.copy(lyrics = if (text != null) LyricsContent(text) else NoLyrics)
                        if (state.compareAndSet(current, updated)) break
                    }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    val state = fetcher.state
                    while (true) {
                        val current = state.value
                        // A fixed message is used when the exception carries none.
                        val message = error.message ?: "\u52a0\u8f7d\u6b4c\u8bcd\u5931\u8d25"
                        if (state.compareAndSet(current, (current as LyricsUiState).copy(lyrics = LyricsError(message)))) break
                    }
                }
            }

            2 -> {
                val sink = slot as EventEmitter
                sink.emit(arg)
            }

            3 -> {
                val updates = (source as LormetroRepository).updates
                updates.flow.collect(CollectorAdapter(1, slot as UpdateCallback))
            }

            4 -> {
                val repository = slot as LormetroRepository
                val result = (repository.controller as ConnectionControllerImpl).setEnabled(true)
                if (result.isSuccess) {
                    repository.did = true
                    repository.up = true
                    val state = repository.state
                    state.value = (state.value as SyncUiState).copy(false)
                    repository.events.send(SyncCompleted)
                }
            }

            else -> {
                val controller = source as PlayerController
                val view = slot as View
                try {
                    ScopeRunner.runWithin(controller.scopeContext, ScopedBlock(2, null, 0))
                } finally {
                    // Because this sits in finally, it runs even if the block throws. The tag is
                    // cleared only while this controller still owns the view, so a tag set by a
                    // newer owner is kept.
                    if (ViewTags.ownerOf(view) === controller) {
                        view.setTag(R.id.codec_config, null)
                    }
                }
            }
        }
        return Unit
    }
}
