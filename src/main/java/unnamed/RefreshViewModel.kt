/*
 * Loads the repository's config at most once successfully, records whether premium is enabled and
 * exposes read-only views of its UI state and event stream.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class RefreshViewModel(val repository: DataRepository) : BaseViewModel() {
    var done: Boolean = false

    val state: MutableStateFlow<RefreshUiState> = MutableStateFlow(RefreshUiState(false))
    val stateReader: StateFlow<RefreshUiState> = state.asStateFlow()

    val events: MutableSharedFlow<Unit> = MutableSharedFlow()
    val eventReader: SharedFlow<Unit> = events.asSharedFlow()

    var hasPremium: Boolean = false

    // Loads the config only once; returns null when loading failed
    suspend fun refreshOnce(): Unit? {
        // After one successful load, later calls return at once without touching the repository.
        if (done) return Unit
        val result = (repository as DataRepositoryImpl).loadConfig()
        // A failure leaves done false, so the next call tries again.
        if (result.isFailure) return null
        val settings = result.getOrNull() as CacheSettings?
        hasPremium = settings != null && settings.premiumEnabled
        done = true
        return Unit
    }
}
