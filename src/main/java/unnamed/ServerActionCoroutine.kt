/*
 * Deletes the server given by playback.operator and then reloads the server list. An empty list
 * clears the library data, and a non-empty one goes to onServersLoaded; both paths post a refresh
 * and emit DsEvent or MainEvent.
 */
package unnamed

import kotlinx.coroutines.flow.update

class ServerActionCoroutine(
    private val event: AudioHandler,
    private val playback: SelectServer,
) {

    suspend fun run() {
        val repository = event.repository
        repository.deleteServer(playback.operator)
            .onSuccess {
                repository.loadServers()
                    .onSuccess { activeServers ->
                        if (activeServers.isEmpty()) {
                            event.data.value = LibraryData(null)
                            event.eventModel.refresh.post(Unit)
                            event.effects.emit(DsEvent)
                        } else {
                            event.onServersLoaded()
                            event.eventModel.refresh.post(Unit)
                            event.effects.emit(MainEvent)
                        }
                    }
                    .onFailure { error ->
                        updateError(error, "加载服务器失败")
                    }
            }
            .onFailure { error ->
                updateError(error, "删除服务器失败")
            }
    }

    /**
     * Only the error field changes through copy; a null exception message is replaced by the
     * fallback text of whichever step failed.
     */
    private fun updateError(error: Throwable, fallback: String) {
        event.data.update { it.copy(error = error.message ?: fallback) }
    }
}
