/*
 * Extension functions on CacheSettingsViewModelImpl that share its appContext and uiState. They
 * all have one shape: a suspending save is awaited, and then only a failure changes state, through
 * one atomic update of uiState that touches a single settings field and errorMessage. A success
 * leaves uiState untouched. CacheSettingsSaveJob is the only one that puts in a fixed fallback
 * text when the failure has no message; every other function stores a null message as null.
 */
package unnamed

import kotlinx.coroutines.flow.update

// Each job saves the settings; if saving fails, the given flag value is put back
// into the UI state together with the error message.

internal suspend fun CacheSettingsViewModelImpl.saveThirdFlag(settings: CacheSettings, thirdFlag: Boolean) {
    // The update below runs only after this suspending call returns, so a failed save is shown in
    // the UI only once saving has finished.
    val result = appContext.saveSettings(settings)

    result.onFailure { failure ->
        uiState.update {
            // MutableStateFlow.update can rerun this lambda if another writer changes the state
            // meanwhile, so the copy is built from the current state `it`. All other settings
            // fields keep their current values, and not the ones in `settings`.
            it.copy(
                settings = it.settings.copy(thirdFlag = thirdFlag),
                errorMessage = failure.message
            )
        }
    }
}

/**
 * Called like the others, but the failure branch never leaves errorMessage null.
 */
internal suspend fun CacheSettingsViewModelImpl.CacheSettingsSaveJob(settings: CacheSettings, keepFlag: Boolean) {
    val result = appContext.saveSettings(settings)

    result.onFailure { failure ->
        uiState.update {
            it.copy(
                settings = it.settings.copy(keepFlag = keepFlag),
                errorMessage = failure.message
                    ?: "\u6d41\u5a92\u4f53\u7f13\u5b58\u8bbe\u7f6e\u4fdd\u5b58\u5931\u8d25"
            )
        }
    }
}

/**
 * Example: saveSixteenthFlag(settings, true) with a failed save leaves
 * uiState.settings.sixteenthFlag == true and errorMessage equal to the failure's message.
 */
internal suspend fun CacheSettingsViewModelImpl.saveSixteenthFlag(settings: CacheSettings, sixteenthFlag: Boolean) {
    val result = appContext.saveSettings(settings)

    result.onFailure { failure ->
        uiState.update {
            it.copy(
                settings = it.settings.copy(sixteenthFlag = sixteenthFlag),
                errorMessage = failure.message
            )
        }
    }
}

/**
 * The restored value is the parameter, and not settings.firstFlag, so the caller decides which
 * value the UI falls back to.
 */
internal suspend fun CacheSettingsViewModelImpl.saveFirstFlag(settings: CacheSettings, firstFlag: Boolean) {
    val result = appContext.saveSettings(settings)

    result.onFailure { failure ->
        uiState.update {
            it.copy(
                settings = it.settings.copy(firstFlag = firstFlag),
                errorMessage = failure.message
            )
        }
    }
}

internal suspend fun CacheSettingsViewModelImpl.saveFourthFlag(settings: CacheSettings, fourthFlag: Boolean) {
    val result = appContext.saveSettings(settings)

    result.onFailure { failure ->
        uiState.update {
            it.copy(
                settings = it.settings.copy(fourthFlag = fourthFlag),
                errorMessage = failure.message
            )
        }
    }
}

internal suspend fun CacheSettingsViewModelImpl.saveFifthFlag(settings: CacheSettings, fifthFlag: Boolean) {
    val result = appContext.saveSettings(settings)

    result.onFailure { failure ->
        uiState.update {
            it.copy(
                settings = it.settings.copy(fifthFlag = fifthFlag),
                errorMessage = failure.message
            )
        }
    }
}

internal suspend fun CacheSettingsViewModelImpl.saveSecondFlag(settings: CacheSettings, secondFlag: Boolean) {
    val result = appContext.saveSettings(settings)

    // Nothing is caught here. If saveSettings throws instead of returning a failed result, the
    // exception passes to the caller and uiState is not changed.
    result.onFailure { failure ->
        uiState.update {
            it.copy(
                settings = it.settings.copy(secondFlag = secondFlag),
                errorMessage = failure.message
            )
        }
    }
}

internal suspend fun CacheSettingsViewModelImpl.saveSixthFlag(settings: CacheSettings, sixthFlag: Boolean) {
    val result = appContext.saveSettings(settings)

    result.onFailure { failure ->
        uiState.update {
            it.copy(
                settings = it.settings.copy(sixthFlag = sixthFlag),
                errorMessage = failure.message
            )
        }
    }
}

internal suspend fun CacheSettingsViewModelImpl.saveSeventhFlag(settings: CacheSettings, seventhFlag: Boolean) {
    val result = appContext.saveSettings(settings)

    result.onFailure { failure ->
        uiState.update {
            it.copy(
                settings = it.settings.copy(seventhFlag = seventhFlag),
                errorMessage = failure.message
            )
        }
    }
}

internal suspend fun CacheSettingsViewModelImpl.saveEleventhFlag(settings: CacheSettings, eleventhFlag: Boolean) {
    val result = appContext.saveSettings(settings)

    result.onFailure { failure ->
        uiState.update {
            it.copy(
                settings = it.settings.copy(eleventhFlag = eleventhFlag),
                errorMessage = failure.message
            )
        }
    }
}

/**
 * A message-less failure sets errorMessage to null, which replaces any error that was shown
 * before.
 */
internal suspend fun CacheSettingsViewModelImpl.saveNinthFlag(settings: CacheSettings, ninthFlag: Boolean) {
    val result = appContext.saveSettings(settings)

    result.onFailure { failure ->
        uiState.update {
            it.copy(
                settings = it.settings.copy(ninthFlag = ninthFlag),
                errorMessage = failure.message
            )
        }
    }
}
