package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.DownloadTaskSnapshot
import cn.lormetro.android.core.ffi.DownloadTaskStatus
import cn.lormetro.android.core.ffi.OfflinePlayableItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// The route "downloads": the active server's download tasks and the tracks stored for offline
// playing, as DownloadListLoader loads them. Starting a download is for members only and happens
// elsewhere (DownloadRepository.enqueueDownload); this screen only lists.

/** Whether an offline item is stored whole or only in part. */
enum class ItemStatus { READY, PARTIAL }

/** One row of the download screen's lists: [item] is the core's entry it shows. */
data class ItemRow(
    val id: String,
    val title: String,
    val supporting: String,
    val sizeBytes: Long,
    val updatedAt: String,
    val coverArtUrl: String?,
    val status: ItemStatus,
    val item: Any,
)

/** The download screen's state (DownloadListLoader's updates). */
data class DownloadUiState(
    val isLoading: Boolean = true,
    val noAccount: Boolean = false,
    val errorMessage: String? = null,
    val isLoadingOffline: Boolean = false,
    val offlineError: String? = null,
    val offlineItems: List<ItemRow> = emptyList(),
)

/** The core's download lists of one server ("account"): its tasks and its offline-playable items. */
class DownloadsSource(private val runner: ResultDispatcher) {
    private val _tasks = MutableStateFlow<List<ItemRow>>(emptyList())

    /** The server's download tasks as of the last [refreshDownloads], newest first as the core lists them. */
    val tasks: StateFlow<List<ItemRow>> = _tasks.asStateFlow()

    suspend fun refreshDownloads(ownerId: String): Result<Unit> =
        runner.runWithDispatcher { core ->
            @Suppress("UNCHECKED_CAST")
            val tasks = core.downloadManager().listTasks(ownerId, null, emptyList()) as List<DownloadTaskSnapshot>
            _tasks.value = tasks.map { task ->
                ItemRow(
                    id = task.taskId,
                    title = task.title,
                    supporting = listOfNotNull(task.artist?.takeIf { it.isNotEmpty() }, task.album?.takeIf { it.isNotEmpty() })
                        .joinToString(" · "),
                    sizeBytes = task.totalBytes ?: task.receivedBytes,
                    updatedAt = task.updatedAt,
                    coverArtUrl = task.coverArtUrl,
                    status = if (task.status == DownloadTaskStatus.COMPLETED) ItemStatus.READY else ItemStatus.PARTIAL,
                    item = task,
                )
            }
        }

    /** The items of this server stored on the device that can play offline. */
    suspend fun fetchTracks(ownerId: String): Result<List<OfflinePlayableItem>> =
        runner.runWithDispatcher { core ->
            @Suppress("UNCHECKED_CAST")
            core.downloadManager().listOfflinePlayableItems(ownerId, null) as List<OfflinePlayableItem>
        }
}

/** The download screen's account: the active server. */
suspend fun PlaybackGate.currentAccount(): Result<LormetroServerConfig?> = fetchDefault()

/**
 * The download screen's view model: [state] as DownloadListLoader fills it for the active server
 * ([currentTarget]), the download tasks of [repository], and the page shown ([tab]).
 */
class ItemLocation(
    val repository: DownloadsSource,
    val accountRepository: PlaybackGate,
) : ViewModel() {
    val state = MutableStateFlow(DownloadUiState())
    val tab = MutableStateFlow(DownloadTab.DOWNLOADS)

    /** The server whose downloads are shown. */
    var currentTarget: String? = null

    init {
        refresh()
    }

    /** Loads the downloads, then the offline items, of the active server again. */
    fun refresh() {
        viewModelScope.launch(block = DownloadListLoader(this))
    }

    fun selectTab(page: DownloadTab) {
        tab.value = page
    }
}
