/*
 * Changes a StatusOwner's uiState around repository writes, then reloads.
 */
package unnamed

/**
 * Sets busy, deletes the entry, then reloads on success or stores the error message, and clears
 * busy after either branch. Each state change retries compareAndSet until no concurrent update
 * intervened, so fields changed meanwhile survive.
 */
suspend fun StatusOwner.updateStatus(playlistId: String, state: EndpointModel) {
    while (true) {
        val current = uiState.value
        val updated = current.copy(isBusy = true)
        if (uiState.compareAndSet(current, updated)) break
    }

    repository.deleteEntry(playlistId, state.id)
        .onSuccess { reload() }
        .onFailure { error ->
            while (true) {
                val current = uiState.value
                val updated = current.copy(error = error.message)

                if (uiState.compareAndSet(current, updated)) break
            }
        }

    while (true) {
        val current = uiState.value
        val updated = current.copy(isBusy = false)

        if (uiState.compareAndSet(current, updated)) break
    }
}

/**
 * Saves the entry with serverId replaced by playlistId, then reloads.
 */
suspend fun StatusOwner.resetState(playlistId: String, state: EndpointModel) {
    repository.saveEntry(state.copy(serverId = playlistId))
    reload()
}

/**
 * Identical to resetState.
 */
suspend fun StatusOwner.applyState(playlistId: String, state: EndpointModel) {
    repository.saveEntry(state.copy(serverId = playlistId))
    reload()
}
