/*
 * Holds home-screen state as read-only flows over private mutable ones, and on creation loads the
 * saved play order for the daily recommendation page. Play-order changes update the flow at once
 * and are saved in the background. The server and library lookup reports the step where it failed
 * through the server state.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.LibraryLookup as LibraryRepository
import unnamed.DiscoverSource as MusicLibraryRepository
import unnamed.PlayModeKey as PlaybackPage

class HomeViewModel2(
    private val repository: MusicLibraryRepository,
    private val serverApi: PlaybackGate,
    private val libraryApi: LibraryRepository,
    private val recommendationApi: DataRepository,
    private val logger: AppLogger
) : ViewModel() {
    /**
     * Starts idle; resolveServerAndLibrary replaces it with an error state when a lookup step
     * fails.
     */
    private val serverState = MutableStateFlow<ServerState>(ServerState.IdleServer)
    val server: StateFlow<ServerState> = serverState.asStateFlow()

    private val libraryState = MutableStateFlow<List<MusicTrackItem>>(emptyList())
    val library: StateFlow<List<MusicTrackItem>> = libraryState.asStateFlow()

    private val artistsState = MutableStateFlow<List<MusicArtistItem>>(emptyList())
    val artists: StateFlow<List<MusicArtistItem>> = artistsState.asStateFlow()

    private val sortModeState = MutableStateFlow(PlaybackOrder.SEQUENTIAL)
    val sortMode: StateFlow<PlaybackOrder> = sortModeState.asStateFlow()

    private val searchQueryState = MutableStateFlow("")
    val searchQuery: StateFlow<String> = searchQueryState.asStateFlow()

    init {
        viewModelScope.launch {
            readDailyRecommendationMode()
        }
    }

    /**
     * Checks the default server, then its library, and stops at the first failure or empty result
     * with its own error message and a null return. On success it returns a context built from the
     * server id and the library id, which fills two of its slots.
     */
    private suspend fun resolveServerAndLibrary(): SessionContext? {
        val serverResult = serverApi.fetchDefault()
        if (serverResult.isFailure) {
            serverState.value = ServerState.AppException(
                "未找到活动服务器，请先配置服务器"
            )
            return null
        }
        val serverData = serverResult.getOrNull()
        // A successful result carrying null is handled the same way as a failure.
        if (serverData == null) {
            serverState.value = ServerState.AppException(
                "未找到活动服务器，请先配置服务器"
            )
            return null
        }
        val libraryResult = libraryApi.getLibrary(serverData.serverId)
        if (libraryResult.isFailure) {
            serverState.value = ServerState.AppException(
                "数据加载失败"
            )
            return null
        }
        val libraryData = libraryResult.getOrNull()
        // A library call that succeeds but finds no library gets a different message from a failed
        // call.
        if (libraryData == null) {
            serverState.value = ServerState.AppException(
                "未找到活动资料库，请先在服务器设置中选择资料库"
            )
            return null
        }
        return SessionContext(
            serverData.serverId,
            libraryData.id,
            libraryData.id
        )
    }

    /** Keeps [order] as the daily page's play order, saved for the daily pages opened later. */
    fun setPlayMode(order: PlaybackOrder) {
        // Repeating the current order returns early, so no redundant save is launched.
        if (order == sortModeState.value) return
        sortModeState.value = order
        // The flow is updated before this save starts, so observers see the new order even if
        // saving it fails.
        viewModelScope.launch { recommendationApi.setPlaybackOrder(PlaybackPage.DAILY_RECOMMENDATION, order) }
    }

    private suspend fun readDailyRecommendationMode() {
        val result = recommendationApi.getPlayMode(PlaybackPage.DAILY_RECOMMENDATION)
        result.onSuccess {
            sortModeState.value = it
        }
        // On a failed read the order falls back to sequential, the same value as the initial
        // state, and the error is logged.
        result.onFailure {
            sortModeState.value = PlaybackOrder.SEQUENTIAL
            logger.error(
                "DailyRecommendationViewModel",
                "每日推荐页播放模式读取失败",
                it
            )
        }
    }
}
