/*
 * On creation, reads the default server and, when that server has no active library, asks the
 * library lookup to set one with a null id, logging a warning if that fails. activeServerFlow is a
 * read-only view of activeServerState, which starts as Empty.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.LibraryLookup as LibraryRepository

class ActiveServerRouteViewModel(
    private val serverRepository: PlaybackGate,
    private val serverApi: LibraryRepository,
    private val logger: AppLogger
) : ViewModel() {
    private val activeServerState = MutableStateFlow<ActiveServerState>(ActiveServerState.Empty)
    val activeServerFlow:StateFlow<ActiveServerState> = activeServerState.asStateFlow()

    init {
        launchRefresh()
    }

    /**
     * A failed lookup gives null through getOrNull, so it is treated like a missing library and
     * the set is still attempted.
     */
    private suspend fun selectDefaultLibrary(serverId: String) {
        val existingActiveLibrary = serverApi.getActiveLibrary(serverId).getOrNull()
        if (existingActiveLibrary != null) {
            return
        }
        serverApi.setActiveLibrary(serverId, null).onFailure { throwable ->
            logger.warn(
                "ActiveServerRouteViewModel",
                "自动设置活动资料库失败",
                mapOf("serverId" to serverId, "error" to ErrorMessages.message(throwable))
            )
        }
    }

    private fun launchRefresh() {
        viewModelScope.launch {
            // A failed fetch or a missing default ends the coroutine with no library call.
            val activeServerId = serverRepository.fetchDefault().getOrNull()?.serverId ?: return@launch
            selectDefaultLibrary(activeServerId)
        }
    }
}
