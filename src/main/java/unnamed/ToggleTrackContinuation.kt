/*
 * Runs a suspend job on a TrackListStore for one track: variant 0 passes it to loadPage, and any
 * other variant sends an ARTIST request and, on success, edits the selection and the shown list.
 */
package unnamed

internal class ToggleTrackContinuation(
	private val variant: Int,
	private val owner: TrackListStore,
	private val trackId: String,
	private val enabled: Boolean,
) {
	suspend fun invoke() {
		if (variant == 0) {
			owner.loadPage(trackId, enabled, false)
			return
		}

		if (owner.helper.requestCall(trackId, RequestPayload.ARTIST, enabled).isFailure) {
			return
		}

		val currentFilter = owner.flaggedState.value
		// Unless the flagged state is on and enabled is true, the entry stays with selected set to
		// !enabled; for example, enabled=false marks it selected.
		if (!currentFilter || !enabled) {
			val currentSelection = owner.selectionState.value
			val index = currentSelection.indexOfFirst { it.payload == trackId }
			if (index != -1) {
				val updated = currentSelection.toMutableList().also { list ->
					list[index] = list[index].copy(selected = !enabled)
				}
				owner.selectionState.value = updated

				val current = owner.itemsState.value
				if (current is ResultSuccess) {
					owner.itemsState.value = current.copy(tracks = updated)
				}
			}
			return
		}

		// Otherwise the entry is dropped, and a shown success becomes ResultEmpty once nothing is
		// left.
		val updated = owner.selectionState.value.filterNot { it.payload == trackId }
		owner.selectionState.value = updated
		val current = owner.itemsState.value
		if (current is ResultSuccess) {
			owner.itemsState.value = when {
				updated.isEmpty() -> ResultEmpty
				else -> current.copy(tracks = updated)
			}
		}
	}
}
