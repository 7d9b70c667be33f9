package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The main activity's view model (MainActivity.viewModelFactoryMap): decides what the start screen
 * shows. While the core starts (LormetroApplication starts it through [manager]) the state is
 * [StartupLoading]; a failed core start is [StartupError]. Once the core is ready the settings are
 * loaded through [settingsService]; the first route is then [StartupRoute.WELCOME] until the
 * privacy policy has been accepted (`ui.privacy_policy_accepted`), else [StartupRoute.MAIN]. The
 * route is decided once: accepting the policy later navigates on its own, so the navigation graph
 * keeps its start. Settings that can't be read give [StartupFailed].
 */
class MainViewModel(
    private val manager: LormetroManager,
    private val settingsService: SettingsService,
) : ViewModel() {
    private val _startupState = MutableStateFlow<StartupState>(StartupLoading)
    val startupState: StateFlow<StartupState> = _startupState.asStateFlow()

    /** The app settings; the root content takes the theme and accent colors from them. */
    val settings: StateFlow<CacheSettings> get() = settingsService.settings

    init {
        viewModelScope.launch {
            manager.stateHolder.collectLatest { state ->
                when (state) {
                    is ErrorState -> _startupState.value = StartupError(state.message)
                    ReadyState -> onCoreReady()
                    // Starting or restarting: a ready app keeps its screens meanwhile.
                    else -> if (_startupState.value !is StartupReady) _startupState.value = StartupLoading
                }
            }
        }
    }

    private suspend fun onCoreReady() {
        if (_startupState.value is StartupReady) return
        // initialize() returns at once when the application's start already loaded the settings.
        settingsService.initialize().fold(
            onSuccess = {
                val accepted = settingsService.getSettings().privacyPolicyAccepted
                _startupState.value = StartupReady(if (accepted) StartupRoute.MAIN else StartupRoute.WELCOME)
            },
            onFailure = { error ->
                _startupState.value = StartupFailed(error.message?.takeIf { it.isNotBlank() } ?: error.javaClass.simpleName)
            },
        )
    }

    /**
     * Records that the user accepted the privacy policy: saves `ui.privacy_policy_accepted` with
     * the other settings unchanged. The result tells whether the core took the change.
     */
    suspend fun acceptPrivacyPolicy(): Result<Unit> {
        val current = settingsService.getSettings()
        if (current.privacyPolicyAccepted) return Result.success(Unit)
        return settingsService.saveSettings(current.copy(privacyPolicyAccepted = true))
    }
}
