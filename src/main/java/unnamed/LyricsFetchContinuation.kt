/*
 * Runs a suspend job on a PlaylistViewModel: variant 0 loads the tracks of its current page, and
 * any other variant submits PLAYLIST and keeps a success as the sort state.
 */
package unnamed

import unnamed.PlayModeKey as ConfigEvent

internal class LyricsFetchContinuation(
	private val variant: Int,
	private val viewModel: PlaylistViewModel,
) {
	suspend fun invoke() {
		if (variant == 0) {
			fetchLyrics()
			return
		}

		viewModel.store.submitEvent(ConfigEvent.PLAYLIST).onSuccess { result ->
			viewModel.sortState.value = result
		}
	}

	private suspend fun fetchLyrics() {
		// A cached server id wins; otherwise fetchPage's answer is cached, and with none nothing
		// loads.
		val serverId = viewModel.selectionState.value ?: PlaylistViewModel.fetchPage(viewModel)?.also {
			viewModel.selectionState.value = it
		} ?: return

		val result = viewModel.repository.getPlaylistTracks(
			serverId,
			viewModel.playlistId,
			viewModel.page,
			viewModel.pageSize,
		)
		result.onSuccess { page ->
			PlaylistViewModel.applyPage(
				viewModel,
				viewModel.page,
				page.tracks,
				page.hasMore,
				false,
			)
		}
		result.onFailure {
			val current = viewModel.resultState.value
			// A failed load only clears the loading-more flag of a shown success.
			if (current is ResultSuccess) {
				viewModel.resultState.value = current.copy(isLoadingMore = false)
			}
		}
	}
}
