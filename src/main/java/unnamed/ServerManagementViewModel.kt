package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.LibraryInfo
import cn.lormetro.android.core.ffi.ServerInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The server management screen of one saved server (J5). [openServer] switches to a server: it
 * forgets the previous one's details, status and libraries, then loads the server's details
 * (ServerTask kind 9) and reads its library list from the server again (ServerRefreshTask)
 * (ContinuationTask#19).
 */
class ServerManagementViewModel(
    internal val runner: ResultDispatcher,
    internal val libraries: ServerLibraryRepository,
) : ViewModel() {
    @JvmField
    var serverId: String? = null

    /** The server as the core keeps it; null until loaded. */
    @JvmField
    var details: ServerInfo? = null

    /** Why the last load failed; null when it did not. */
    @JvmField
    var status: String? = null

    /** The server's libraries. */
    @JvmField
    var entries: List<LibraryInfo> = emptyList()

    /** The libraries the screen lists; all of [entries] while nothing narrows them. */
    @JvmField
    var filteredEntries: List<LibraryInfo> = emptyList()

    fun openServer(serverId: String): Job =
        viewModelScope.launch(block = ContinuationTask(this, serverId, null, 19).asLaunchBlock())
}

/**
 * Server management coroutine bodies merged into one class; [kind] picks the body. Kind 9 loads
 * the server's details. Results for a server the screen has left are dropped.
 */
class ServerTask(
    private val viewModel: ServerManagementViewModel,
    private val serverId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when (kind) {
            9 -> {
                val result = viewModel.runner.runWithDispatcher { core -> core.servers().get(serverId) }
                if (viewModel.serverId != serverId) return
                result.onSuccess { viewModel.details = it }
                    .onFailure { viewModel.status = ErrorMessages.message(it) }
            }
            else -> throw IllegalArgumentException("ServerTask kind $kind")
        }
    }
}

/** Reads the server's library list from the server again and lists it. */
class ServerRefreshTask(
    private val viewModel: ServerManagementViewModel,
    private val serverId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val result = viewModel.libraries.refreshLibraries(serverId)
        if (viewModel.serverId != serverId) return
        result.onSuccess { list ->
            viewModel.entries = list
            viewModel.filteredEntries = list
        }.onFailure { viewModel.status = ErrorMessages.message(it) }
    }
}
