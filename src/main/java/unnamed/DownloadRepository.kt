/*
 * Keeps an observable list of download items and sends each download operation to the remote
 * source as a call object via runWithDispatcher, returning the outcome as a Result. Successful
 * loads and syncs launch a refresh job on the repository's own scope rather than waiting for it.
 * Queries and enqueues write the list directly. The state flow is the shared state, and every
 * change goes through MutableStateFlow.update with entries matched by track id. Sync and enqueue
 * check membership before doing any file or remote work, and a startup job is launched as soon as
 * the repository is built.
 */
package unnamed

import android.content.Context
import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import cn.lormetro.android.core.ffi.OfflinePlayableItem
// DownloadRepository's names for the app's classes.
import unnamed.ResultDispatcher as CoreClient
import unnamed.LocalStore as EventNodeBuilder
import unnamed.AppLogger as DownloadConfig
import unnamed.Logger as AppLogger
import unnamed.MembershipStateHolder as NetworkConnectivityChecker
import unnamed.FeatureMembershipRequiredException as BooleanSupplierFailure
import unnamed.DownloadListQuery as SuspendTask

class DownloadRepository(
    private val remoteSource: CoreClient,
    private val localStore: EventNodeBuilder,
    private val context: Context,
    private val downloadConfig: DownloadConfig,
    private val networkChecker: NetworkConnectivityChecker,
) {
    /**
     * SupervisorJob keeps one failing launched job from cancelling the scope or its sibling jobs,
     * and Dispatchers.Default runs those jobs off the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Entries are identified by track.id, which is the key both enqueueDownload and updateTask use
     * to find an existing entry.
     */
    private val downloadsState = MutableStateFlow<List<DownloadItem>>(emptyList())
    val downloads: StateFlow<List<DownloadItem>> = downloadsState.asStateFlow()

    /**
     * Filled by enqueueDownload, keyed by track id, so a second enqueue of the same id overwrites
     * the stored track.
     */
    private val tasksById = mutableMapOf<String, MediaTrack>()
    /**
     * Volatile, so a value written by applyQuery on one thread is seen by readers on other
     * threads.
     */
    @Volatile
    var lastQuery: String? = null

    init {
        // Runs during construction, so the startup job is already started when the first caller
        // uses the instance.
        scope.launch(block = StartupJob(7, null, this))
    }

    suspend fun retryDownload(trackId: String): Result<Unit> {
        val enqueued = remoteSource.runWithDispatcher<Boolean>(
            ServerCalls(trackId, 1, null),
        )
        // A failed call is returned unchanged, before its boolean is looked at.
        enqueued.exceptionOrNull()?.let { return Result.failure(it) }
        // The call reports whether a task for this track exists.
        return if (enqueued.getOrNull() == true) {
            // If no list entry matches, updateTask only logs and leaves the list as it was, and
            // success is still returned.
            updateTask(trackId, ItemUpdate(8))
            Result.success(Unit)
        } else {
            Result.failure(IllegalStateException("下载任务不存在"))
        }
    }

    suspend fun fetchTrack(trackId: String): Result<List<OfflinePlayableItem>> {
        return remoteSource.runWithDispatcher(
            ServerCalls(trackId, 2, null),
        )
    }

    suspend fun loadDownloads(): Result<Unit> {
        val fetched = remoteSource.runWithDispatcher(
            ServiceCall(2, null, 1),
        )
        return fetched.onSuccess {
            // The refresh is launched, not awaited, so callers get success before the list has
            // been refreshed.
            scope.launch(block = RefreshJob(23, null, this@DownloadRepository))
        }.map { }
    }

    suspend fun applyQuery(query: String): Result<Unit> {
        // Set before the fetch, so it holds the newest query even when the fetch fails.
        lastQuery = query
        val queryResult = fetchTracks(query, emptyList())
        // On failure the current list is left untouched.
        return queryResult.onSuccess { list -> downloadsState.value = list }.map { }
    }

    suspend fun syncWhenOnline(): Result<Unit> {
        // Checked first, so no remote call is made without membership.
        if (!networkChecker.hasMembership()) {
            return Result.failure(BooleanSupplierFailure())
        }
        val synced = remoteSource.runWithDispatcher(
            ServiceCall(2, null, 2),
        )
        return synced.onSuccess {
            scope.launch(block = RefreshJob(23, null, this@DownloadRepository))
        }.map { }
    }

    suspend fun enqueueDownload(track: MediaTrack): Result<Unit> {
        if (!networkChecker.hasMembership()) {
            return Result.failure(BooleanSupplierFailure())
        }
        // Falls back to internal storage when getExternalFilesDir returns null, for example when
        // shared storage is not available.
        val targetDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: context.filesDir
        val downloadsDir = File(targetDir, "downloads")
        // Because of the short-circuit, mkdirs runs only when the directory is missing, and a
        // false result from it means failure.
        if (!downloadsDir.exists() && !downloadsDir.mkdirs()) {
            return Result.failure(IllegalStateException("创建下载目录失败"))
        }
        // Track id "abc" gives ".../downloads/abc.lormetro".
        val localPath = File(downloadsDir, "${track.id}.lormetro").absolutePath
        val enqueued =
            remoteSource.runWithDispatcher(
                TrackPathCall(track, localPath, null, 20),
            )
        // On failure neither tasksById nor the list is changed.
        if (enqueued.isFailure) {
            return enqueued
        }
        tasksById[track.id] = track
        val downloadItem = DownloadItem(
            trackId = track.id,
            track = track,
            state = DownloadState.PENDING,
            progress = 0.0,
            downloadedBytes = 0L,
            totalBytes = null,
            errorMessage = null,
            filePath = localPath,
            artworkUrl = null,
        )
        // Replaces the existing entry for this track or appends a new one.
        downloadsState.update { current ->
            val index = current.indexOfFirst { it.track.id == downloadItem.track.id }
            if (index < 0) {
                current + downloadItem
            } else {
                current.toMutableList().also { list ->
                    list[index] = downloadItem
                }
            }
        }
        return Result.success(Unit)
    }

    suspend fun fetchTracks(query: String, sort: List<String>): Result<List<DownloadItem>> {
        return remoteSource.runWithDispatcher(
            SuspendTask(sort, query, this, null, 10),
        )
    }

    /**
     * The transform runs inside update, so under concurrent writers a change is retried instead of
     * lost. An unknown trackId is logged and leaves the list unchanged.
     */
    private fun updateTask(trackId: String, transform: (DownloadItem) -> DownloadItem) {
        downloadsState.update { current ->
            val index = current.indexOfFirst { it.track.id == trackId }
            if (index < 0) {
                AppLogger.log(
                    "DownloadRepository",
                    "收到未知下载事件",
                    StringFormatter.format(downloadConfig, "trackId", trackId),
                    4,
                )
                current
            } else {
                // A copy is edited, so the list emitted earlier is never mutated.
                current.toMutableList().also { list ->
                    list[index] = transform(list[index])
                }
            }
        }
    }
}
