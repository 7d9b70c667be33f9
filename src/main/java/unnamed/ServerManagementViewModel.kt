package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.LibraryInfo
import cn.lormetro.android.core.ffi.ScanStatus
import cn.lormetro.android.core.ffi.ServerInfo
import cn.lormetro.android.core.ffi.SetActiveLibraryRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The server management screen of one saved server. [openServer] switches to a server: it
 * forgets the previous one's details, status and libraries, then loads the server's details
 * (ServerTask kind 9) and reads its library list from the server again (ServerRefreshTask)
 * (ContinuationTask#19).
 */
class ServerManagementViewModel(
    internal val runner: ResultDispatcher,
    internal val libraries: ServerLibraryRepository,
    private val servers: PlaybackGate,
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

    /** The nickname being edited (DispatchLambda#12 writes it). */
    @JvmField
    val nameState = MutableStateFlow("")

    private val screen = MutableStateFlow(ServerManagementUiState())

    /** The nickname field took the loaded server's nickname once. */
    private var nameLoaded = false

    /** What the screen shows: the loaded fields above, and how the last action went. */
    val uiState: StateFlow<ServerManagementUiState> = screen.asStateFlow()

    /** The loads of [openServer] report here; the fields above are then current. */
    internal fun publish() {
        val info = details
        if (info != null && !nameLoaded) {
            nameLoaded = true
            nameState.value = info.nickname ?: ""
        }
        screen.update {
            it.copy(server = info, libraries = filteredEntries, error = status,
                loading = info == null && status == null)
        }
    }

    /** Opens [serverId] once (the route's argument); [serverName] shows until the server is loaded. */
    fun open(serverId: String, serverName: String?) {
        if (this.serverId == serverId) return
        nameState.value = serverName ?: ""
        reload(serverId)
    }

    /** Loads the server again (the detail body's retry), with its primary address. */
    fun reload(serverId: String? = this.serverId) {
        val id = serverId ?: return
        screen.update { it.copy(loading = true, error = null) }
        openServer(id)
        viewModelScope.launch {
            val address = servers.fetchAddress(id).getOrNull()
            screen.update {
                it.copy(address = address?.let { a ->
                    (if (a.secure) "https://" else "http://") + a.host + (if (a.port.isNotEmpty()) ":" + a.port else "") +
                        (if (a.remotePath.isNotEmpty()) "/" + a.remotePath else "")
                })
            }
        }
    }

    /**
     * Makes [library] the server's active library: the one home and the lists browse. Switching to
     * a server that is not the default one is member-only with several servers (requestIfMember).
     */
    fun selectLibrary(library: LibraryInfo) {
        val id = serverId ?: return
        viewModelScope.launch {
            val allowed = servers.requestIfMember(id)
            val result = if (allowed.isFailure) allowed.map { Unit } else runner.runWithDispatcher { core ->
                core.servers().activateLibrary(SetActiveLibraryRequest(id, library.id))
            }
            result.onSuccess {
                entries = entries.map { it.copy(isActive = it.id == library.id) }
                filteredEntries = filteredEntries.map { it.copy(isActive = it.id == library.id) }
                screen.update { it.copy(message = "已切换到 ${library.title}") }
            }.onFailure { e -> screen.update { it.copy(message = null) }; status = ErrorMessages.message(e) }
            publish()
        }
    }

    /** The nickname as typed: the last save's 已保存 goes with the edit. */
    fun editName(value: String) {
        nameState.value = value
        screen.update { it.copy(message = null) }
    }

    /** Saves the edited nickname (a blank one clears it). */
    fun saveNickname() {
        val id = serverId ?: return
        val name = nameState.value.trim()
        screen.update { it.copy(saving = true) }
        viewModelScope.launch {
            // An empty name clears the nickname; none (null) would leave it as it is.
            val result = servers.rename(id, name)
            // A save clears only a failed save's note; a failed load of the libraries stays.
            result.onSuccess { details = details?.copy(nickname = name.ifEmpty { null }); if (status?.startsWith("保存失败") == true) status = null }
                .onFailure { status = "保存失败: ${ErrorMessages.message(it)}" }
            screen.update { it.copy(saving = false, message = if (result.isSuccess) "已保存" else null) }
            publish()
        }
    }

    /**
     * The local-folder scan card of a LOCAL_FILE server (ComposableSlot kind 14): the folder to
     * scan and the last scan task.
     */
    @JvmField
    val scanState = MutableStateFlow(ScanUiState())

    /** The folder as typed: a finished scan's result, which was of the folder before, goes. */
    fun updateScanRootPath(path: String) = scanState.update {
        it.copy(rootPath = path, task = it.task?.takeIf { task -> task.status in ACTIVE_SCAN_STATES })
    }

    /** The library a scan fills: the server's active library, else its first. */
    private fun scanLibraryId(): String? = (entries.firstOrNull { it.isActive } ?: entries.firstOrNull())?.id

    /**
     * Scans the folder into the server's library through the core (LormetroSuspendAction kind 3,
     * LocalLibraryScanner.startScan), then follows the task (kind 2, getScanStatus) until it has
     * left pending/running.
     */
    fun startScan() {
        val libraryId = scanLibraryId() ?: return
        val root = scanState.value.rootPath.trim()
        if (root.isEmpty()) return
        scanState.update { it.copy(task = ScanTask("", "pending", 0, 0, null)) }
        viewModelScope.launch {
            var result = runner.runWithDispatcher { core -> LormetroSuspendAction(libraryId, root, 3).invoke(core) as ScanStatus }
            while (result.getOrNull()?.state in ACTIVE_SCAN_STATES) {
                kotlinx.coroutines.delay(500)
                val scanId = result.getOrThrow().scanId
                result = runner.runWithDispatcher { core -> LormetroSuspendAction(libraryId, scanId, 2).invoke(core) as ScanStatus }
            }
            scanState.update { state ->
                state.copy(task = result.fold({ it.toTask() }, { ScanTask("", "failed", 0, 0, ErrorMessages.message(it)) }))
            }
        }
    }

    /** Cancels the running scan (LormetroSuspendAction kind 1, cancelScan). */
    fun cancelScan() {
        val libraryId = scanLibraryId() ?: return
        val task = scanState.value.task ?: return
        scanState.update { it.copy(task = ScanTask(task.scanId, "cancelling", task.scannedFiles, task.addedTracks, null)) }
        viewModelScope.launch {
            runner.runWithDispatcher { core -> LormetroSuspendAction(libraryId, task.scanId, 1).invoke(core) }
            val status = runner.runWithDispatcher { core -> LormetroSuspendAction(libraryId, task.scanId, 2).invoke(core) as ScanStatus }
            scanState.update { it.copy(task = status.getOrNull()?.toTask() ?: task) }
        }
    }

    /** Deletes the server; the screen then leaves. */
    fun delete() {
        val id = serverId ?: return
        viewModelScope.launch {
            val result = servers.delete(id)
            result.onFailure { status = "删除失败: ${ErrorMessages.message(it)}" }
            screen.update { it.copy(deleted = result.isSuccess) }
            publish()
        }
    }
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
                viewModel.publish()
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
        viewModel.publish()
    }
}

/** The server management screen: the server, its libraries, and how the last action went. */
data class ServerManagementUiState(
    val server: ServerInfo? = null,
    val libraries: List<LibraryInfo> = emptyList(),
    val loading: Boolean = true,
    val error: String? = null,
    val message: String? = null,
    val deleted: Boolean = false,
    val saving: Boolean = false,
    val address: String? = null,
)

private val ACTIVE_SCAN_STATES = setOf("pending", "running", "cancelling")

/** The scan card's task of a core scan status. */
private fun ScanStatus.toTask() =
    ScanTask(scanId, state, processedFiles.toLong(), indexedTracks.toLong(), lastError)
