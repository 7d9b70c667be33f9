/*
 * Derives membership status and product text as state flows from the entitlement holder, and keeps
 * a private screen state whose active music library is re-resolved on demand. The init block wires
 * three collectors in viewModelScope. Library changes trigger refreshSnapshot, settings changes
 * pass through ContinuationTask 21 into uiState, and one launch resolves the entry at start.
 * resolveMusicEntry reads the default server, then that server's library, and yields null whenever
 * either step fails or the library does not qualify.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MembershipViewModel(
    val appContext: SettingsService,
    private val scope: co,
    private val snapshotSource: PlaybackGate,
    private val catalog: LibraryRepository,
    private val entitlements: MembershipStateHolder,
    private val stringFormatter: StringFormatter,
) : ViewModel() {

    val statusText: StateFlow<String> = entitlements.state
        .map { stringFormatter.format(it) }
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5_000),
            if (entitlements.loading.value && entitlements.snapshot.value == null) {
                entitlements.formatter.context.getString(2131624323)
            } else {
                val value = entitlements.snapshot.value
                if (value == null) {
                    entitlements.formatter.context.getString(2131624325)
                } else {
                    entitlements.formatter.format(value)
                }
            },
        )

    val productText: StateFlow<String> = entitlements.state
        .map { it.productText }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), entitlements.productText())

    /**
     * Writable only inside this class; outside callers see it read-only through uiFlow.
     */
    private val uiState: MutableStateFlow<CacheSettingsState> =
        MutableStateFlow(CacheSettingsState())

    val uiFlow: StateFlow<CacheSettingsState> = uiState.asStateFlow()

    init {
        appContext.libraryFlow
            .onEach { refreshSnapshot() }
            .launchIn(viewModelScope)
        // The stored settings are swapped into the screen state whenever they change
        // (ContinuationTask#21).
        appContext.settings
            .onEach(ContinuationTask(21, null, uiState).asCollector())
            .launchIn(viewModelScope)
        viewModelScope.launch {
            val entry = resolveMusicEntry(this@MembershipViewModel)
            // Each resolve overwrites activeMusicLibrary, including with null when no qualifying
            // library is found.
            uiState.update { it.copy(activeMusicLibrary = entry) }
        }
    }

    fun refreshSnapshot() {
        viewModelScope.launch {
            val entry = resolveMusicEntry(this@MembershipViewModel)
            uiState.update { it.copy(activeMusicLibrary = entry) }
        }
    }

    companion object {
        // Only the combined library or a music library is accepted.
        @JvmStatic
        suspend fun resolveMusicEntry(viewModel: MembershipViewModel): Pair<String, ServerLibrary>? {
            // getOrNull turns a failed server or library lookup into an early null return instead
            // of an exception.
            val server = viewModel.snapshotSource.fetchDefault().getOrNull() ?: return null
            val library = viewModel.catalog.getLibrary(server.serverId).getOrNull() ?: return null
            if (library.id != "__all_libraries__" && library.kind != LibraryKind.MUSIC) return null
            return server.serverId to library
        }
    }
}
