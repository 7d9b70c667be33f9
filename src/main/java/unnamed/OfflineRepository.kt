package unnamed

import cn.lormetro.android.core.ffi.OfflinePlayableItem

/**
 * The offline side of downloads that the transfer policy drives (NetworkTransferService): which
 * tracks of a server can play offline, and pausing or resuming the core's background downloads.
 * Resuming is for members only, as every download is.
 */
class OfflineRepository(
    private val runner: ResultDispatcher,
    private val membership: MembershipStateHolder,
) {
    /** The items of this server that are stored on the device and can play offline. */
    suspend fun fetchTrack(serverId: String): Result<List<OfflinePlayableItem>> =
        runner.runWithDispatcher { core ->
            @Suppress("UNCHECKED_CAST")
            core.downloadManager().listOfflinePlayableItems(serverId, null) as List<OfflinePlayableItem>
        }

    /** Pauses the background downloads; they keep their place in the queue. */
    suspend fun loadDownloads(): Result<Unit> =
        runner.runWithDispatcher { core ->
            core.downloadManager().pause_I7RO_PI()
            Unit
        }

    /**
     * Resumes the background downloads. Without a membership (or before the core reported one) it
     * fails with [NotMemberException] and nothing resumes.
     */
    suspend fun syncWhenOnline(): Result<Unit> {
        if (membership.snapshot.value?.hasMembership != true) {
            return Result.failure(NotMemberException("此功能需要开通会员"))
        }
        return runner.runWithDispatcher { core ->
            core.downloadManager().resume_I7RO_PI()
            Unit
        }
    }
}
