package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Holds the now-playing panel's [state] and keeps the settings in it current: whenever the stored
 * settings change they are swapped in (ContinuationTask#22).
 */
class ViewModelState(settingsService: SettingsService) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(PanelState())

    init {
        settingsService.settings
            .onEach(ContinuationTask(22, null, this).asCollector())
            .launchIn(viewModelScope)
    }
}
