package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The network proxy settings screen's form (J29). Whenever the stored settings change, their proxy
 * becomes both the form's values and the saved ones, a save in progress ends and its success note
 * goes (ContinuationTask#15).
 */
class CacheSettingsHolder(settingsService: SettingsService) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(CacheUiState())

    init {
        settingsService.settings
            .onEach(ContinuationTask(15, null, this).asCollector())
            .launchIn(viewModelScope)
    }
}
