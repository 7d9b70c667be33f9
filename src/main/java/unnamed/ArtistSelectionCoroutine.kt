/*
 * Runs one of four view-model updates chosen by the action code. For codes 0 to 2 the single
 * string argument is a server id, and for any other code it is an option key. Every branch writes
 * its results straight into the view model's state holders, so the invoking coroutine only decides
 * when the update happens.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ArtistSelectionCoroutine(
    private val viewModel: LibraryBrowseViewModel,
    private val value: String,
    private val action: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (action) {
            // Load the browse options and keep or pick the selected one
            0 -> {
                val result = viewModel.browseOptionRepository.getBrowseOptions(value)
                result.onSuccess { loaded ->
                    var options = loaded
                    // An empty list is replaced by a single default artist option, so the
                    // selection step below always has a key to fall back on.
                    if (options.isEmpty()) {
                        options = listOf(BrowseOption("artist", true))
                    }
                    viewModel.browseOptions.value = options
                    val selected = viewModel.selectedOptionKey.value
                    // A selection is kept only while its key is among the loaded options. For
                    // example, if "album" was selected and only "artist" loaded, the key moves to
                    // the first default option, or else to the first option.
                    if (selected == null || options.none { it.key == selected }) {
                        viewModel.selectedOptionKey.value =
                            options.firstOrNull { it.isDefault }?.key ?: options.firstOrNull()?.key
                    }
                }
                // A failed load gets the same single-option fallback as an empty list, and its key
                // is always selected.
                result.onFailure {
                    val options = listOf(BrowseOption("artist", true))
                    viewModel.browseOptions.value = options
                    viewModel.selectedOptionKey.value = options.first().key
                }
            }
            // Refresh the items while flagging the refresh state
            1 -> {
                viewModel.isRefreshing.value = true
                viewModel.resetItems()
                viewModel.loadItems(value, true, true)
                viewModel.isRefreshing.value = false
            }
            // Check whether the server supports artist browsing
            2 -> {
                val serverApi = viewModel.serverApi
                // If the lookup by id fails or gives nothing, the default server's type is used
                // only when its id equals value; otherwise null reaches the support check.
                val serverType = serverApi.findServer(value).getOrNull()?.type
                    ?: serverApi.fetchDefault().getOrNull()
                        ?.takeIf { it.serverId == value }
                        ?.type
                viewModel.artistSupported.value = isCategorySupported(serverType, BrowseCategory.ARTIST)
            }
            // Reload for the current server, selecting the option if nothing was loaded
            else -> {
                viewModel.resetItems()
                val serverId = viewModel.currentServerId
                // Without a current server nothing is loaded, so the branch goes on to select
                // value as the option key.
                val loaded = if (serverId == null) false else viewModel.loadItems(serverId, true, false)
                if (!loaded) {
                    viewModel.selectedOptionKey.value = value
                }
            }
        }
    }
}
