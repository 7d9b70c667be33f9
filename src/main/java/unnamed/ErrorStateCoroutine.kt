/*
 * Saves the given settings and, only when the save fails, writes the old value back into the UI
 * state together with the error message.
 */
package unnamed

class ErrorStateCoroutine(
    private val owner: MembershipViewModel,
    private val settings: CacheSettings,
    private val volume: Double,
    private val caseIndex: Int
) {
    suspend fun invoke() {
        val result = owner.settingsService.saveSettings(settings)
        // A successful save returns here and leaves the UI state untouched.
        val error = result.exceptionOrNull() ?: return
        // On failure, write the value back into the current state together with the error text.
        while (true) {
            val current = owner.uiFlow.value as CacheSettingsState
            // The same volume argument restores the volume field when caseIndex is 0 and the gain
            // field for any other value.
            val restoredSettings = if (caseIndex == 0) {
                current.settings.copy(volume = volume)
            } else {
                current.settings.copy(gain = volume)
            }
            val nextState = current.copy(
                settings = restoredSettings,
                statusText = error.message
            )
            // If another writer changed the state since it was read, compareAndSet fails and the
            // loop rebuilds the update from the newer state.
            if (owner.uiFlow.compareAndSet(current, nextState)) {
                return
            }
        }
    }
}
