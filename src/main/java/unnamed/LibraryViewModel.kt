/*
 * Exposes one library's album page as a StateFlow that moves from Loading to content or error.
 * load resets to Loading synchronously, then fills the flow from repository.getLibrary in
 * viewModelScope, so the request is cancelled with the ViewModel.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LibraryViewModel(private val repository: LibraryRepository) : ViewModel() {
    private val _pages = MutableStateFlow<ScreenState<PageSnapshot<LibraryAlbum>>>(ScreenState.Loading)
    val pages: StateFlow<ScreenState<PageSnapshot<LibraryAlbum>>> = _pages.asStateFlow()
    private var selectedId: String? = null

    private suspend fun fetchData(id: String) = repository.getLibrary(id).getOrNull()?.data

    fun load(id: String, name: String) {
        selectedId = id
        _pages.value = ScreenState.Loading
        viewModelScope.launch {
            // Success maps through ScreenState.Content::success and failure through
            // ScreenState.Error::failure.
            _pages.value = repository.getLibrary(id).fold(ScreenState.Content::success, ScreenState.Error::failure)
        }
    }
}
