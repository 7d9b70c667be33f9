/*
 * Fills the view model's state flow in two stages chosen by constructor: the account stage
 * refreshes downloads and then launches a second loader, with the account id, on viewModelScope,
 * and that loader maps fetched tracks into ItemRow values. Failures become messages in the state
 * and are not thrown.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.OfflineAvailabilityStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * mode 0 runs loadDownloads and any other value runs loadOfflineItems; the constructor that sets
 * mode 1 always supplies targetId, which the non-null assertion in invoke relies on.
 */
class DownloadListLoader private constructor(
    private val mode: Int,
    private val viewModel: ItemLocation,
    private val targetId: String?,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ItemLocation, targetId: String) : this(1, viewModel, targetId)

    constructor(viewModel: ItemLocation) : this(0, viewModel, null)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> loadDownloads()
            else -> loadOfflineItems(targetId!!)
        }
    }

    // Resolves the current account, refreshes its downloads and then loads the offline items.
    private suspend fun loadDownloads() {
        val state = viewModel.state
        val account = viewModel.accountRepository.currentAccount().getOrNull()
        // Without an account, loading stops, noAccount is raised and currentTarget keeps its old
        // value.
        if (account == null) {
            state.update { it.copy(isLoading = false, noAccount = true) }
            return
        }
        val accountId = account.id
        viewModel.currentTarget = accountId
        state.update { it.copy(isLoading = true, noAccount = false, errorMessage = null) }
        viewModel.repository.refreshDownloads(accountId)
            .onFailure { error -> state.update { it.copy(errorMessage = error.message ?: "加载下载列表失败") } }
        state.update { it.copy(isLoading = false) }
        viewModel.viewModelScope.launch(block = DownloadListLoader(viewModel, accountId))
    }

    private suspend fun loadOfflineItems(targetId: String) {
        val state = viewModel.state
        state.update { it.copy(isLoadingOffline = true, offlineError = null) }
        // Supporting text joins the non-empty artist and album with " · ", e.g. artist A and album
        // B give "A · B", and artist A alone gives "A".
        viewModel.repository.fetchTracks(targetId)
            .onSuccess { items ->
                val rows =
                    items.map { item ->
                        ItemRow(
                            id = item.itemId,
                            title = item.title,
                            supporting = listOfNotNull(item.artist?.takeIf { it.isNotEmpty() }, item.album?.takeIf { it.isNotEmpty() })
                                .joinToString(" · "),
                            sizeBytes = item.fileSizeBytes,
                            updatedAt = item.updatedAt,
                            coverArtUrl = item.coverArtUrl,
                            status =
                                when (item.availabilityStatus) {
                                    // Only PARTIAL maps to ItemStatus.PARTIAL; every other
                                    // availability status shows as READY.
                                    OfflineAvailabilityStatus.PARTIAL -> ItemStatus.PARTIAL
                                    else -> ItemStatus.READY
                                },
                            item = item,
                        )
                    }
                // The mapped rows replace offlineItems as a whole.
                state.update { it.copy(offlineItems = rows, isLoadingOffline = false) }
            }
            .onFailure { error ->
                state.update { it.copy(isLoadingOffline = false, offlineError = error.message ?: "加载离线内容失败") }
            }
    }
}
