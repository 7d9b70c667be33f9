package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.cancellation.CancellationException

/**
 * Load state of a screen's paged list (ContinuationTask#0 and #3): idle until asked, then loading,
 * loaded or failed with a message. Not the core's lifecycle (ResourceState's ReadyState).
 */
sealed class ListLoadState

object ListIdleState : ListLoadState()

object LoadingState : ListLoadState()

/** The list shows what was loaded; more pages may follow. */
object LoadedState : ListLoadState()

data class ListErrorState(val message: String) : ListLoadState()

/** One page of a paged list and whether another follows. */
data class ListPage<T>(val items: List<T>, val hasMore: Boolean)

/**
 * Fetches page [pageIndex] of a paged list and shows it: the first page replaces [items], a later
 * one is appended; only a failed first page shows as an error in [uiState] (a failed later page
 * leaves the loaded items, and the same page can be asked again). A request cancelled while the
 * fetch could not be interrupted drops its page. Returns the page, or null when it failed.
 */
internal suspend fun <T> loadListPage(
    pageIndex: Int,
    items: MutableStateFlow<List<T>>,
    uiState: MutableStateFlow<ListLoadState>,
    fetch: suspend () -> Result<ListPage<T>>,
): ListPage<T>? {
    val result = try {
        fetch()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    currentCoroutineContext().ensureActive()
    result.onSuccess { loaded ->
        items.value = if (pageIndex == 0) loaded.items else items.value + loaded.items
        uiState.value = LoadedState
    }.onFailure { error ->
        if (pageIndex == 0) {
            uiState.value = ListErrorState(error.message ?: "\u52a0\u8f7d\u5931\u8d25")
        }
    }
    return result.getOrNull()
}
