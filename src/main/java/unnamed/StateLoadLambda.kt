/*
 * Runs one of two actions for a library switcher, chosen by variant. Variant 0 reloads the
 * selected library into the switcher's UI state, and any other value resets the session store.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StateLoadLambda(private val owner: LibrarySwitcher, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (variant == 0) {
      val flow: MutableStateFlow<LibraryState> = owner.uiState
      // Clears the previous result and error before resolving, so stale details are not shown
      // during the load.
      flow.update {
        it.copy(libraryLoad = it.libraryLoad.copy(result = null, hasResult = false, error = null))
      }
      val resolved: Pair<String, LibraryEntry?>? = owner.resolveLibrary()
      if (resolved == null) {
        // With no library resolved, the load state returns to its defaults.
        flow.update { it.copy(libraryLoad = LibraryLoadState()) }
        return
      }
      val (libraryId, selectedLibrary) = resolved
      val outcome: Result<LibraryDetails> =
          owner.libraryRepository.openLibrary(libraryId, selectedLibrary)
      outcome.onSuccess { details: LibraryDetails ->
        flow.update { it.copy(libraryLoad = LibraryLoadState(result = details)) }
      }
      val failure: Throwable? = outcome.exceptionOrNull()
      // A failure stores only its message, which may itself be null.
      if (failure != null) {
        flow.update { it.copy(libraryLoad = LibraryLoadState(error = failure.message)) }
      }
    } else {
      owner.sessionStore.reset()
    }
  }
}
