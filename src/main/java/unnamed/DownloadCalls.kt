@file:Suppress("UNCHECKED_CAST")

package unnamed

import cn.lormetro.android.core.ffi.DownloadRequest
import cn.lormetro.android.core.ffi.DownloadTaskSnapshot
import cn.lormetro.android.core.ffi.DownloadTaskStatus
import cn.lormetro.android.core.ffi.Lormetro
import kotlinx.coroutines.CoroutineScope

// The core calls and jobs of DownloadRepository, under the names its first-commit body uses.
// Each call runs on the core that ResultDispatcher hands over.

/** A download task's state as the app shows it (the core's DownloadTaskStatus, in DownloadTaskStatusMap's order). */
enum class DownloadState { PENDING, DOWNLOADING, PAUSED, COMPLETED, FAILED, CANCELLED }

/** One download of DownloadRepository's list: [track] stored at [filePath] once COMPLETED. */
data class DownloadItem(
    val trackId: String,
    val track: MediaTrack,
    val state: DownloadState,
    val progress: Double,
    val downloadedBytes: Long,
    val totalBytes: Long?,
    val errorMessage: String?,
    val filePath: String?,
    val artworkUrl: String?,
)

/**
 * A member-only feature was used without a membership. The messages are the app's own
 * (getSubscriptionMessage): downloads refuse with [FeatureMembershipRequiredException].
 */
sealed class MembershipRequiredException(message: String) : Exception(message)

class FeatureMembershipRequiredException : MembershipRequiredException("此功能需要开通会员")

class MultiServerMembershipRequiredException : MembershipRequiredException("多服务器功能需要开通会员")

/** Downloads' gate (DownloadRepository's networkChecker): the core's last entitlement snapshot says member. */
fun MembershipStateHolder.hasMembership(): Boolean = isEntitled()

/**
 * The core's calls on one id, as DownloadRepository passes them: the first commit's
 * LormetroServerCalls (kind 1 cancels the download task [id], kind 2 lists the offline-playable
 * items of server [id]).
 */
class ServerCalls<R>(private val id: String, private val kind: Int, completion: Any?) : suspend (Lormetro) -> R {
    override suspend fun invoke(core: Lormetro): R = LormetroServerCalls(id, kind)(core) as R
}

/** Kind 1 pauses the core's download queue, kind 2 resumes it; the answer is the number of tasks changed. */
class ServiceCall(arity: Int, completion: Any?, private val kind: Int) : suspend (Lormetro) -> Any? {
    override suspend fun invoke(core: Lormetro): Any? =
        when (kind) {
            1 -> core.downloadManager().pause_I7RO_PI()
            else -> core.downloadManager().resume_I7RO_PI()
        }
}

/** Queues the download of [track] (kind 20) into [targetPath] on the active server. */
class TrackPathCall(
    private val track: MediaTrack,
    private val targetPath: String,
    completion: Any?,
    kind: Int,
) : suspend (Lormetro) -> Unit {
    override suspend fun invoke(core: Lormetro) {
        core.downloadManager().enqueue(DownloadRequest(track.id, targetPath, null, null, null, null))
    }
}

/**
 * The core's download tasks of every server (owner "") matching [query] (all for an empty one)
 * and, when [statuses] names any, only those statuses (SuspendTask kind 10).
 */
class DownloadListQuery(
    private val statuses: List<String>,
    private val query: String,
    repository: DownloadRepository,
    completion: Any?,
    kind: Int,
) : suspend (Lormetro) -> List<DownloadItem> {
    override suspend fun invoke(core: Lormetro): List<DownloadItem> {
        val wanted = statuses.map { DownloadTaskStatus.valueOf(it) }
        val tasks = core.downloadManager().listTasks("", query.ifEmpty { null }, wanted) as List<DownloadTaskSnapshot>
        return tasks.map { task -> task.toDownloadItem() }
    }
}

private fun DownloadTaskSnapshot.toDownloadItem(): DownloadItem {
    val state =
        when (DownloadTaskStatusMap.`$SwitchMap$unnamed$b11`[status.ordinal]) {
            1 -> DownloadState.PENDING
            2 -> DownloadState.DOWNLOADING
            3 -> DownloadState.PAUSED
            4 -> DownloadState.COMPLETED
            5 -> DownloadState.FAILED
            else -> DownloadState.CANCELLED
        }
    val total = totalBytes
    return DownloadItem(
        trackId = itemId,
        track = MediaTrack(id = itemId, title = title, artist = artist.orEmpty(), album = album.orEmpty(), coverArtUrl = coverArtUrl),
        state = state,
        progress = if (total != null && total > 0) receivedBytes.toDouble() / total else 0.0,
        downloadedBytes = receivedBytes,
        totalBytes = total,
        errorMessage = errorMessage,
        filePath = targetPath,
        artworkUrl = coverArtUrl,
    )
}

/** DownloadRepository's start (kind 7): reads the core's download queue into its list. */
class StartupJob(kind: Int, completion: Any?, private val repository: DownloadRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.applyQuery("")
    }
}

/** Reads the list again (kind 23) with the last query, after the queue was paused or resumed. */
class RefreshJob(kind: Int, completion: Any?, private val repository: DownloadRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.applyQuery(repository.lastQuery ?: "")
    }
}

/** A download's new state in the list: kind 8 marks it cancelled. */
class ItemUpdate(private val kind: Int) : (DownloadItem) -> DownloadItem {
    override fun invoke(item: DownloadItem): DownloadItem = item.copy(state = DownloadState.CANCELLED)
}
