package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The songs a playlist sync ([LibrarySyncCoroutine]) sends to the core, in order. */
class CatalogRequest(val ids: List<String>)

/**
 * The add-to-playlist picker's state, which [LibrarySyncCoroutine] drives: [musicRepository]
 * makes the playlist change on the core, [loadingState] is true while a new playlist is being
 * made, [errorState] holds the last failure's message (null when it had none), and
 * [onSyncComplete] closes the picker once the change succeeded.
 */
class LibrarySyncViewModel(
    @JvmField val musicRepository: MusicRepository,
    initialError: String?,
    private val onDone: () -> Unit,
) {
    val loadingState = MutableStateFlow(false)
    val errorState = MutableStateFlow(initialError)

    fun onSyncComplete() = onDone()
}
