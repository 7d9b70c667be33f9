package unnamed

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
