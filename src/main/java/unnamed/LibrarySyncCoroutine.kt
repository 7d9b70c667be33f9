package unnamed

// The picker's chosen playlist is the sync's target (TrackActionHost's PlaylistPicker).
import unnamed.PlaylistDetail as CatalogTarget

class LibrarySyncCoroutine(
    private val viewModel: LibrarySyncViewModel,
    private val libraryId: String,
    private val request: CatalogRequest,
    private val target: CatalogTarget,
) {
    suspend fun syncCatalog() {
        val result = viewModel.musicRepository.requestCatalog(
            libraryId,
            request.ids.toList(),
        )
        if (result.isSuccess) {
            viewModel.onSyncComplete()
        } else {
            // The core's errors carry no message: the failure's detail, as the picker shows a failed load.
            viewModel.errorState.value = result.exceptionOrNull()?.let(ErrorMessages::message)
        }
    }

    suspend fun syncCatalogPage() {
        // Only the page sync toggles loadingState; syncCatalog leaves it untouched.
        viewModel.loadingState.value = true
        val result = viewModel.musicRepository.requestCatalogPage(
            libraryId,
            request.ids.toList(),
        )
        viewModel.loadingState.value = false
        if (result.isSuccess) {
            viewModel.onSyncComplete()
        } else {
            viewModel.errorState.value = result.exceptionOrNull()?.let(ErrorMessages::message)
        }
    }
}
