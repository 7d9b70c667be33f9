/*
 * Turns a request to play a source into a pending request that carries its resolved transport
 * kind. Then either starts the queue build at once or parks the request on the view model.
 */
package unnamed

import cn.lormetro.android.core.ffi.LibrarySemanticFilter
import cn.lormetro.android.core.ffi.PlaybackTransportKind
import cn.lormetro.android.core.ffi.QueueBuildPlaybackMode
import cn.lormetro.android.core.ffi.QueueBuildSourceKind
import cn.lormetro.android.core.ffi.SortField
import cn.lormetro.android.core.ffi.SortOrder

/**
 * Builds a queue request with its resolved transport. While a queue is active the request is kept
 * for confirmation; otherwise the queue is built right away.
 */
suspend fun buildQueue(
    viewModel: PlaybackQueueViewModel,
    serverId: String,
    sourceKind: QueueBuildSourceKind,
    sourceName: String,
    sourceId: String?,
    sortField: SortField?,
    sortOrder: SortOrder?,
    filter: LibrarySemanticFilter?,
    playbackMode: QueueBuildPlaybackMode,
) {
    // Offline tracks are always cached, whatever their source id. A null or blank source id falls
    // back to the server-wide queue transport; otherwise the transport is looked up for that
    // source on that server.
    val transportKind = when {
        sourceKind == QueueBuildSourceKind.OFFLINE_TRACKS -> PlaybackTransportKind.OFFLINE_CACHED
        sourceId.isNullOrBlank() -> viewModel.fetchService.transportForQueue(serverId)
        else -> viewModel.fetchService.transportFor(sourceId, serverId)
    }
    val request = PendingSourcePlaybackRequest(
        serverId,
        sourceKind,
        sourceName,
        sourceId,
        sortField,
        sortOrder,
        filter,
        playbackMode,
        transportKind
    )
    // The only branch point is whether the queue manager already holds an active queue.
    val hasRunningQueue = viewModel.queueManager.activeQueue.value != null
    if (!hasRunningQueue) {
        viewModel.startQueueBuild(request)
        return
    }
    // Nothing is started on this path; the request waits in buildRequest, and buildStatus turns
    // true so that the pending request can be acted on later.
    viewModel.buildRequest = request
    viewModel.buildStatus.value = true
}
