/*
 * Implements many coroutine bodies as one suspend function object and picks a body by caseIndex.
 * Each body casts firstArg, secondArg, thirdArg and the invoke receiver to the types that case
 * needs. The work covers forwarding a flow into a channel, paged and unpaged library loading for
 * several view models, sort-order saving, snapshot apply notifications, playlist actions, lyrics
 * lookup, marquee animation, image preloading, navigation seeking, list scrolling, progress
 * polling, notification artwork refresh and restoring playback state. The caller must pair each
 * caseIndex with arguments of the matching types, or the casts throw ClassCastException. Cases
 * that cast the receiver to Lormetro must be run by something that passes that core handle, as
 * case 13 does for case 12.
 */
package unnamed

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.requireDensity
import androidx.navigation.NavBackStackEntry
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import cn.lormetro.android.core.ffi.HostPlaybackSwitchCommand
import cn.lormetro.android.core.ffi.HostPlaybackSwitchReason
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PlaybackControlCenterSnapshot
import cn.lormetro.android.core.ffi.PreparedQueueFromSourceResult
import cn.lormetro.android.core.ffi.QueueBuildRequest
import cn.lormetro.android.core.ffi.UserLibraryType
import cn.lormetro.android.service.PlaybackService
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the branch selector and up to three positional arguments; what each argument means depends
 * entirely on caseIndex, and the secondary constructors only reorder or null-fill them.
 */
class MusicCoroutineTask private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Same four values with caseIndex moved last; nothing is null-filled.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, caseIndex: Int) :
        this(caseIndex, firstArg, secondArg, thirdArg)

    /**
     * Leaves firstArg null, so it only suits cases that never cast firstArg to a non-null type.
     */
    constructor(secondArg: Any?, thirdArg: Any?, caseIndex: Int) :
        this(caseIndex, null, secondArg, thirdArg)

    /**
     * Sets only thirdArg; for example, case 8 needs nothing but its channel.
     */
    constructor(caseIndex: Int, thirdArg: Any?) :
        this(caseIndex, null, null, thirdArg)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // Any caseIndex outside 0 to 28 falls through to the else branch rather than failing.
        return when (caseIndex) {
            0 -> {
                // Case 0 forwards every collected value from the flow into the channel.
                val channel = thirdArg as ProducerChannel
                val flow = secondArg as UpstreamFlow
                val context = firstArg as CoroutineContext
                // With an empty context the flow is collected in the caller's own context, with no
                // switch; any other context runs the collection through withContext.
                if (context == EmptyCoroutineContext) {
                    flow.collect(ChannelForwarder(channel, 0))
                } else {
                    withContext(context, ContextCollectTask(flow, channel, null, 0))
                }
                Unit
            }

            // Case 1 completes the optional handle only after run returns normally, so if run
            // throws, complete is never reached.
            1 -> {
                (firstArg as JobRunner).run(secondArg as JobRequest)
                (thirdArg as CompletionHandle?)?.complete()
                Unit
            }

            2 -> {
                // Starts as the empty state so that failures recognised as unsupported operations
                // end as an empty list.
                var emptyOrError: ListUiState = EmptyListState
                val viewModel = firstArg as LibraryItemsViewModel
                val uiState = viewModel.uiState
                val libraryId = viewModel.resolveLibraryId(secondArg as String)
                // With no resolvable library, the error state is set and the repository is never
                // called.
                if (libraryId == null) {
                    uiState.value = ErrorListState("未找到可用资料库")
                    return Unit
                }
                // Only one of the onSuccess block and the exceptionOrNull check below applies to a
                // given result.
                val result = viewModel.repository.loadItems(libraryId, thirdArg as String)
                result.onSuccess { items ->
                    uiState.value = if (items.isEmpty()) EmptyListState else LoadedListState(items, false, false)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    val message = error.message ?: ""
                    // Unsupported operations show an empty list instead of an error.
                    if (error !is UnsupportedServiceException &&
                        !message.contains("SERVICE_UNSUPPORTED_OPERATION", true) &&
                        !message.contains("Operation not supported", true)
                    ) {
                        // Falls back to a fixed message when the exception has none.
                        emptyOrError = ErrorListState(error.message ?: "加载失败")
                    }
                    uiState.value = emptyOrError
                }
                Unit
            }

            // Case 3 pages recently added items for the view model, keeping its page, items,
            // hasMore and isLoading fields in step.
            3 -> {
                val viewModel = firstArg as RecentlyAddedViewModel
                val uiState = viewModel.uiState
                val libraryId = viewModel.resolveLibraryId(secondArg as String)
                if (libraryId == null) {
                    uiState.value = ErrorListState("未找到可用资料库")
                    // isLoading is cleared on this early exit as well as at the end, so no path
                    // leaves it set.
                    viewModel.isLoading = false
                    return Unit
                }
                // Requests pages of 20, newest additions first, starting from the view model's
                // current page index.
                val result = viewModel.repository.loadRecentPage(
                    libraryId,
                    viewModel.page,
                    20,
                    SortField.DATE_ADDED,
                    SortDirection.DESCENDING,
                    thirdArg as String,
                )
                result.onSuccess { page ->
                    val items = if (viewModel.page == 0) page.items else viewModel.items.value + page.items
                    viewModel.items.value = items
                    viewModel.hasMore = page.hasMore
                    // The page index advances only on success, so a failed page is requested again
                    // with the same index next time.
                    viewModel.page++
                    uiState.value = if (items.isEmpty()) EmptyListState else LoadedListState(items, viewModel.hasMore, false)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    uiState.value = ErrorListState(error.message ?: "加载失败")
                }
                // Cleared after both the success and the failure handling.
                viewModel.isLoading = false
                Unit
            }

            // Case 4 mirrors case 3, but it sorts by name in ascending order.
            4 -> {
                val viewModel = firstArg as AlphabeticalListViewModel
                val uiState = viewModel.uiState
                val libraryId = viewModel.resolveLibraryId(secondArg as String)
                if (libraryId == null) {
                    uiState.value = ErrorListState("未找到可用资料库")
                    viewModel.isLoading = false
                    return Unit
                }
                // Page size 20 with name ascending; page index, append and isLoading handling
                // match case 3.
                val result = viewModel.repository.loadNamePage(
                    libraryId,
                    viewModel.page,
                    20,
                    SortField.NAME,
                    SortDirection.ASCENDING,
                    thirdArg as String,
                )
                result.onSuccess { page ->
                    val items = if (viewModel.page == 0) page.items else viewModel.items.value + page.items
                    viewModel.items.value = items
                    viewModel.hasMore = page.hasMore
                    viewModel.page++
                    uiState.value = if (items.isEmpty()) EmptyListState else LoadedListState(items, viewModel.hasMore, false)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    uiState.value = ErrorListState(error.message ?: "加载失败")
                }
                viewModel.isLoading = false
                Unit
            }

            5 -> {
                // Case 5 loads further tracks of a genre in pages of 50.
                val viewModel = firstArg as GenreDetailViewModel
                // Requests page + 1, so the stored page is the last page already loaded, and it
                // advances only on success.
                val result = viewModel.repository.loadTracksPage(
                    secondArg as String,
                    viewModel.page + 1,
                    50,
                    SortField.NAME,
                    SortDirection.ASCENDING,
                    thirdArg as String,
                )
                result.onSuccess { page ->
                    viewModel.page++
                    viewModel.hasMore = page.hasMore
                    // New tracks are always appended here, and the existing list is kept.
                    viewModel.tracks.value = viewModel.tracks.value + page.items
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // Failures go to the one-shot events state and not to a list state, so tracks
                    // already shown stay visible.
                    viewModel.events.value = LoadErrorEvent(error.message ?: "加载失败")
                }
                // Both loading flags are cleared on success and on failure.
                viewModel.isLoadingMore.value = false
                viewModel.loadMoreInFlight = false
                Unit
            }

            6 -> {
                // Case 6 applies a new genre track sort order before saving it.
                val sortOrder = thirdArg as TrackSortOrder
                val viewModel = secondArg as GenreDetailViewModel
                val sortOrderState = viewModel.sortOrder
                // Captured before the write so it is available for the rollback below.
                val previous = sortOrderState.value
                // The new order is visible right away, before the save finishes.
                sortOrderState.value = sortOrder
                val result = (viewModel.settings as DefaultSettingsRepository)
                    .saveSortOrder(sortOrder, SortScope.GENRE_TRACKS)
                // Roll back the optimistic update when saving fails.
                if (result.exceptionOrNull() != null) {
                    sortOrderState.value = previous
                }
                Unit
            }

            // Case 7 loads the server overview, header first and then the whole library list.
            7 -> {
                var emptyOrError: ListUiState = EmptyListState
                val serverId = thirdArg as String
                val viewModel = secondArg as ServerOverviewViewModel
                val uiState = viewModel.uiState
                // The header is written before the library id is resolved, so it is set even when
                // resolution then fails.
                viewModel.header.value = viewModel.loadHeader(serverId)
                val libraryId = viewModel.resolveLibraryId(serverId)
                if (libraryId == null) {
                    uiState.value = ErrorListState("未找到可用资料库")
                    return Unit
                }
                // Loads everything in one call, with no paging, so the loaded state always reports
                // no more items.
                val result = viewModel.repository.loadAll(libraryId)
                result.onSuccess { items ->
                    uiState.value = if (items.isEmpty()) EmptyListState else LoadedListState(items, false, false)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    val message = error.message ?: ""
                    // Uses the same unsupported-operation filter as case 2, so those failures show
                    // an empty list.
                    if (error !is UnsupportedServiceException &&
                        !message.contains("SERVICE_UNSUPPORTED_OPERATION", true) &&
                        !message.contains("Operation not supported", true)
                    ) {
                        emptyOrError = ErrorListState(error.message ?: "加载失败")
                    }
                    uiState.value = emptyOrError
                }
                Unit
            }

            // Case 8 runs until the channel closes; consumeEach cancels the channel if the loop
            // ends by throwing.
            8 -> {
                (thirdArg as ReceiveChannel<Unit>).consumeEach {
                    // The flag is reset before notifications are sent, once for each received
                    // element.
                    SnapshotApplyScheduler.sent.set(false)
                    Snapshot.sendApplyNotifications()
                }
                Unit
            }

            // Case 9 creates a playlist by name, with a null second argument.
            9 -> {
                val name = thirdArg as String
                val viewModel = secondArg as HomeViewModel
                // Set before the call and cleared after the result is handled, whether or not
                // creation succeeded.
                viewModel.isCreatingPlaylist.value = true
                val result = viewModel.playlistRepository.createPlaylist(name, null)
                if (result.isSuccess) {
                    // On success, without a current server the whole home screen is refreshed;
                    // otherwise only that server's playlists are reloaded.
                    val serverId = viewModel.currentServerId
                    if (serverId == null) {
                        viewModel.refresh(true)
                    } else {
                        viewModel.loadPlaylists(serverId)
                    }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // Failures are only logged, with the playlist name added to the view model's
                    // log fields, and no UI state changes.
                    writeLog(6, "HomeViewModel", "首页创建歌单失败", error,
                        logFieldsOf(viewModel.logContext, "name", name))
                }
                viewModel.isCreatingPlaylist.value = false
                Unit
            }

            // Case 10 loads up to 50 shared playlists for the server.
            10 -> {
                val serverId = secondArg as String
                val viewModel = firstArg as HomeViewModel
                val loading = viewModel.isLoadingShared
                loading.value = true
                val result = viewModel.playlistRepository.loadSharedPlaylists(serverId, 50)
                // The selection is stored and applied only when loading succeeds; on failure the
                // previous selection stays.
                val selection = thirdArg as SharedPlaylistSelection
                result.onSuccess { page ->
                    viewModel.sharedPlaylists.value = page.playlists
                    viewModel.sharedSelection = selection
                    viewModel.applySharedSelection(selection)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    writeLog(6, "HomeViewModel", "加载首页共享歌单失败", error,
                        logFieldsOf(viewModel.logContext, "serverId", serverId))
                }
                // The loading flag is cleared on both paths.
                loading.value = false
                Unit
            }

            // Case 11 asks the core's control center to plan a media switch and returns the plan.
            11 -> {
                val lormetro = receiver as Lormetro
                val center = lormetro.controlCenter()
                // A null index passes through as null, and a non-null index is converted to UInt.
                val index = thirdArg as Int?
                val command = HostPlaybackSwitchCommand(
                    secondArg as HostPlaybackSwitchReason,
                    index?.toUInt(),
                    null,
                )
                center.planHostMediaSwitch(command)
            }

            // Case 12 returns the result of preparing a queue from the given source id and build
            // request.
            12 -> {
                val lormetro = receiver as Lormetro
                val queue = lormetro.queue()
                queue.prepareFromSourceWithTask(secondArg as String, thirdArg as QueueBuildRequest)
            }

            // Case 13 returns whatever the runner returns for the nested task.
            13 -> {
                val runner = (firstArg as PlaybackCoreClient).runner
                // Sends case 12 through the runner, which supplies the Lormetro receiver that case
                // 12 casts.
                runner.run(MusicCoroutineTask(secondArg as String, thirdArg as QueueBuildRequest, 12))
            }

            // Case 14 swaps in a prepared queue and then returns a fresh control center snapshot,
            // so the caller sees the state after the replacement.
            14 -> {
                val lormetro = receiver as Lormetro
                val queue = lormetro.queue()
                queue.replacePreparedFromSource(
                    secondArg as QueueBuildRequest,
                    thirdArg as PreparedQueueFromSourceResult,
                )
                lormetro.controlCenter().snapshot()
            }

            // Case 15 returns the recommendation scope resolved for the server id and the source's
            // scopeKey.
            15 -> {
                val lormetro = receiver as Lormetro
                val servers = lormetro.servers()
                servers.resolveDailyRecommendationScope(
                    secondArg as String,
                    (thirdArg as DailyRecommendationSource).scopeKey,
                )
            }

            // Case 16 stores the user-chosen type of a library.
            16 -> {
                val lormetro = receiver as Lormetro
                val servers = lormetro.servers()
                val libraryId = secondArg as String
                // Maps by ordinal, so the order of LibraryContentType's constants must match these
                // four branches; any further constant throws NoWhenBranchMatchedException.
                val userType = when ((thirdArg as LibraryContentType).ordinal) {
                    0 -> UserLibraryType.MUSIC
                    1 -> UserLibraryType.PODCAST
                    2 -> UserLibraryType.AUDIOBOOK
                    3 -> UserLibraryType.RINGTONE
                    else -> throw NoWhenBranchMatchedException()
                }
                servers.setLibraryUserType(libraryId, userType)
                Unit
            }

            // Case 17 resolves where lyrics for the track belong.
            17 -> {
                val track = thirdArg as LyricsTrack
                val viewModel = secondArg as LyricsSearchViewModel
                val state = viewModel.uiState
                val result = viewModel.repository.resolveTarget(track)
                // On success the whole UI state is replaced with one built from the target and the
                // track's title, artist and album, and a search starts.
                result.onSuccess { target ->
                    state.update { LyricsSearchUiState(target, track.title, track.artist, track.album) }
                    viewModel.startSearch()
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // On failure the active target is cleared and only the target and loadError
                    // fields of the existing state change.
                    viewModel.activeTarget = null
                    state.update {
                        val message = error.message
                        it.copy(target = null, loadError = if (message != null) LyricsMessageError(message) else LyricsLoadFailed)
                    }
                }
                Unit
            }

            // Case 18 runs a lyrics search for the target.
            18 -> {
                val viewModel = firstArg as LyricsSearchViewModel
                val state = viewModel.uiState
                // The searching flag is set and any earlier error is cleared before the request,
                // so a stale error is not shown during the search.
                state.update { it.copy(isSearching = true, searchError = null) }
                val query = thirdArg as LyricsSearchUiState
                val searchQuery = LyricsSearchQuery(
                    query.queryTitle,
                    query.queryArtist,
                    query.queryAlbum,
                    query.queryDuration,
                )
                val result = viewModel.repository.search(secondArg as LyricsTarget, searchQuery)
                // A successful but empty list is reported as LyricsNotFound, not as an empty
                // success.
                result.onSuccess { list ->
                    state.update {
                        it.copy(
                            searchResults = list,
                            isSearching = false,
                            searchError = if (list.isEmpty()) LyricsNotFound else null,
                        )
                    }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // On failure, earlier results are also cleared so they are not shown next to
                    // the error.
                    state.update {
                        val message = error.message
                        it.copy(
                            searchResults = emptyList(),
                            isSearching = false,
                            searchError = if (message != null) LyricsMessageError(message) else LyricsSearchFailed,
                        )
                    }
                }
                Unit
            }

            // Case 19 applies the chosen candidate on the target's server.
            19 -> {
                val viewModel = firstArg as LyricsSearchViewModel
                val result = viewModel.repository.applyLyrics(
                    (secondArg as LyricsTarget).serverId,
                    thirdArg as LyricsCandidate,
                )
                // isApplying is cleared on both paths; a failure also sets appliedLyrics to null.
                result.onSuccess { applied ->
                    viewModel.uiState.update { it.copy(appliedLyrics = applied, isApplying = false) }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    viewModel.uiState.update {
                        val message = error.message
                        it.copy(
                            applyError = if (message != null) LyricsMessageError(message) else LyricsApplyFailed,
                            appliedLyrics = null,
                            isApplying = false,
                        )
                    }
                }
                Unit
            }

            // Case 20 returns null when the active library has no parsed lyrics for the track id,
            // and converted lyrics otherwise.
            20 -> {
                val lormetro = receiver as Lormetro
                val serverId = lormetro.activeContext().serverId
                // The library server is resolved from the active context's server id before the
                // browser is opened.
                val libraryServerId = resolveLibraryServerId(lormetro, serverId)
                val browser = lormetro.library(libraryServerId)
                val lyrics = browser.getParsedLyrics(secondArg as String)
                if (lyrics != null) (thirdArg as LyricsRepository).convertLyrics(lyrics) else null
            }

            // Case 21 returns a target built from the track's id and duration and the library
            // server resolved from the active context.
            21 -> {
                val lormetro = receiver as Lormetro
                val serverId = lormetro.activeContext().serverId
                val libraryServerId = resolveLibraryServerId(lormetro, serverId)
                val track = thirdArg as LyricsTrack
                LyricsTarget(track.id, libraryServerId, track.duration)
            }

            // Case 22 scrolls a marquee offset to the target again and again.
            22 -> {
                val node = thirdArg as MarqueeNode
                val offset = node.offset
                // A null target ends the case without moving anything.
                val target = receiver as Float? ?: return Unit
                val initialDelayMillis = node.initialDelayMillis
                val velocity = node.velocity
                // Duration follows from the velocity converted to pixels per millisecond.
                val pixelsPerMillisecond = abs(with(node.requireDensity()) { velocity.toPx() }) / 1000.0f
                // Example: 30 dp/s at density 2 gives 60 px/s, or 0.06 px/ms; a 300 px target then
                // takes ceil(300 / 0.06) = 5000 ms for each pass.
                val durationMillis = ceil(target / pixelsPerMillisecond).toInt()
                // Each pass tweens linearly after a 1200 ms delay and restarts from the beginning;
                // the start offset of initialDelayMillis minus 1200 shifts the first pass relative
                // to that delay.
                val spec = InfiniteRepeatableSpec(
                    TweenSpec(durationMillis, 1200, LinearEasing),
                    RepeatMode.Restart,
                    StartOffset(-1200 + initialDelayMillis),
                )
                // Starts each run from zero.
                offset.snapTo(0.0f)
                try {
                    node.offset.animateTo(target, spec)
                } finally {
                    // The finally block runs on cancellation too, so a stopped marquee always
                    // rests at zero.
                    offset.snapTo(0.0f)
                }
                Unit
            }

            // Case 23 preloads the primary URL and then the fallback URL, one after the other,
            // skipping whichever is null.
            23 -> {
                val preloader = thirdArg as ImagePreloader
                val artwork = secondArg as State<ArtworkUrls>
                val primaryUrl = artwork.value.primaryUrl
                if (primaryUrl != null) {
                    preloader.preload(primaryUrl)
                }
                val fallbackUrl = artwork.value.fallbackUrl
                if (fallbackUrl != null) {
                    preloader.preload(fallbackUrl)
                }
                (firstArg as PreloadListener).onPreloadFinished()
                Unit
            }

            // Case 24 seeks the transition toward the entry just below the top of the back stack.
            24 -> {
                val backStack = secondArg as State<List<NavBackStackEntry>>
                // Needs at least two entries; with fewer, the index is out of bounds and this
                // throws.
                val previousEntry = backStack.value[backStack.value.size - 2]
                val transitionState = firstArg as SeekableTransitionState<NavBackStackEntry>
                val progress = (thirdArg as FloatState).floatValue
                // The progress is read once, when the case runs, and is passed straight to seekTo.
                transitionState.seekTo(progress, previousEntry)
                Unit
            }

            // Case 25 scrolls a list to an index; a null index does nothing.
            25 -> {
                val index = firstArg as Int?
                if (index != null) {
                    val scrollState = secondArg as ListScrollState
                    val items = thirdArg as List<*>
                    // Only scroll when the item is not already visible.
                    if (scrollState.layoutInfo().visibleItems.any { it.index == index }) {
                        return Unit
                    }
                    // The index is clamped to the list, so 12 with 10 items scrolls to 9; an empty
                    // list makes the range 0 to -1, and coerceIn then throws.
                    scrollState.scrollTo(index.coerceIn(0, items.size - 1))
                }
                Unit
            }

            // Case 26 polls the playback state every 10 seconds until the scope is no longer
            // active.
            26 -> {
                val scope = receiver as CoroutineScope
                val runtimeState = secondArg as StateFlow<HostPlaybackRuntimeState?>
                val reporter = thirdArg as PlaybackProgressReporter
                while (scope.isActive) {
                    val value = runtimeState.value
                    // A null state or any status other than PLAYING skips the report but keeps the
                    // loop going.
                    if (value != null && value.status == HostPlaybackRuntimeStatus.PLAYING) {
                        reporter.reportPosition(value.positionMs)
                    }
                    // delay can be cancelled, so cancelling the scope also ends the loop here, not
                    // only at the isActive check.
                    delay(10000L)
                }
                Unit
            }

            // Case 27 updates the notification artwork for the track's media id.
            27 -> {
                val scope = receiver as CoroutineScope
                val track = thirdArg as NotificationTrack
                val service = secondArg as PlaybackService
                val updated = service.notificationController.updateArtwork(track.mediaId)
                // The refresh runs only if the artwork actually changed and the scope is still
                // active.
                if (updated && scope.isActive) {
                    val current = service.notificationTrack
                    // Skip the refresh if another track took over meanwhile.
                    if (current != null && current.mediaId == track.mediaId) {
                        // The refresh is launched on the main dispatcher in the same scope, using
                        // the current notification track.
                        scope.launch(Dispatchers.Main, block = NotificationRefreshTask(service, current, null, 17))
                    }
                }
                Unit
            }

            // Case 28 syncs playback state from the core and then tries to restore the queue.
            28 -> {
                val sync = thirdArg as PlaybackSnapshotSync
                val result = sync.runner.run(CoreQueryTask(2, null, 20))
                // A failed query ends the case quietly, with no state change.
                if (result.isFailure) {
                    return Unit
                }
                val snapshot = result.getOrThrow() as PlaybackControlCenterSnapshot
                // The queried snapshot is applied before any restore, so the UI reflects the core
                // even if restoring fails.
                sync.applySnapshot(snapshot)
                // A restore is attempted only when there is a current item and a non-empty queue.
                if (snapshot.currentItem == null || snapshot.queue.items.isEmpty()) {
                    return Unit
                }
                val restored = sync.coreClient.restoreQueue(snapshot)
                // A successful restore is applied on top; a failed one leaves the first snapshot
                // in place.
                restored.onSuccess { sync.applySnapshot(it) }
                Unit
            }

            else -> {
                // Fallback branch: prepares a sorted list of tracks for a track action.
                val viewModel = firstArg as TrackActionViewModel
                // Without a library id, the view model is left untouched, including not being
                // marked pending.
                val libraryId = viewModel.resolveLibraryId() ?: return Unit
                // Marked pending before the preparation, and the prepared result is applied
                // afterwards.
                viewModel.markPending()
                val result = viewModel.prepareTracks(secondArg as List<*>, libraryId, thirdArg as TrackSortOrder)
                viewModel.applyPreparedTracks(result)
                Unit
            }
        }
    }
}
