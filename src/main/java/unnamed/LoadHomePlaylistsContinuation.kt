/*
 * Runs the home screen load as a chain of steps, any of which may suspend. It resolves the server,
 * then either restores cached home state or fetches the server detail and menu, and finally loads
 * the user's playlists. The label field names the step to resume, and the serverId, serverInfo,
 * page and detail fields carry what a later step needs across each suspension. Results go into the
 * view model's state holders: uiState ends as HomeContent or HomeError, or is left as it was when
 * matching content is already shown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import cn.lormetro.android.core.ffi.ServerType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
// What the names below stand for here: the active server is the server repository's
// LormetroServerConfig, a "page" is the LibraryScope the home state belongs to, the loaded
// playlists come as a PlaylistPage, the content state's loaded value is PlaylistsLoaded, and the
// playlist tabs are the PlaylistSource.
import unnamed.LibraryScope as PlaylistPage
import unnamed.LogUtils as LogExtras
import unnamed.LormetroServerConfig as ServerConfig
import unnamed.PlaylistPage as PlaylistListing
import unnamed.PlaylistSource as PlaylistScope
import unnamed.PlaylistsLoaded as HomeContent

// Loads the active server, restores cached home state or fetches it, then loads "my playlists".
internal class LoadHomePlaylistsContinuation(
    private val viewModel: HomeViewModel,
    private val refresh: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    /**
     * Resume point: 1 after getActiveServer, 2 after resolveServer, 3 after fetchDetail, 4 after
     * loadMenu, and 5 after loadMyPlaylists.
     */
    private var label: Int = 0
    /**
     * These fields are saved before each suspending call and read back in the matching case.
     * serverInfo is needed only until the server is resolved and is nulled afterwards.
     */
    private var serverId: String? = null
    private var serverInfo: ServerConfig? = null
    private var page: PlaylistPage? = null
    private var detail: ServerDetail? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadHomePlaylistsContinuation(viewModel, refresh, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as LoadHomePlaylistsContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val vm = viewModel
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                val value = vm.serverRepository.getActiveServer(this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return onActiveServer(value)
            }

            1 -> {
                result.throwOnFailure()
                return onActiveServer((result.value as Result<Any?>).value)
            }

            2 -> {
                // The saved fields are read before throwOnFailure; they match what onActiveServer
                // stored just before resolveServer suspended.
                val config = serverInfo
                val id = serverId
                result.throwOnFailure()
                return onServerResolved(id!!, config, result.value as PlaylistPage?)
            }

            3 -> {
                val server = page
                val id = serverId
                result.throwOnFailure()
                // A failed detail fetch becomes a null detail, so the menu is still requested
                // without it.
                val fetched = (result.value as Result<Any?>).getOrNull() as ServerDetail?
                return requestMenu(id!!, server, fetched)
            }

            4 -> {
                val currentDetail = detail
                val server = page
                val id = serverId
                result.throwOnFailure()
                return onMenuLoaded(id!!, server, currentDetail, result.value)
            }

            5 -> {
                val server = page
                val id = serverId
                result.throwOnFailure()
                return onPlaylistsLoaded(id!!, server, (result.value as Result<Any?>).value)
            }

            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    /**
     * A failure sets HomeError with the error's user message, or a fixed fallback when there is no
     * error. A missing or blank server id clears the server flag and sets a setup HomeError, which
     * ends the load. localLibrary is set before the id check, so it is false when there is no
     * config.
     */
    private fun onActiveServer(value: Any?): Any? {
        val vm = viewModel
        val outcome = Result<Any?>(value)
        if (outcome.isFailure) {
            val error = outcome.exceptionOrNull()
            vm.uiState.value = HomeError(if (error != null) ErrorMessages.userMessage(error) else "数据加载失败")
            return Unit
        }
        val serverConfig = outcome.getOrNull() as ServerConfig?
        vm.localLibrary.value = serverConfig?.serverType == ServerType.LOCAL_FILE
        val id = serverConfig?.id
        if (id == null || id.isBlank()) {
            vm.serverFlagState.value = false
            vm.uiState.value = HomeError("未找到活动服务器，请先配置服务器")
            return Unit
        }
        serverId = id
        serverInfo = serverConfig
        label = 2
        val resolved = vm.resolveServer(id, this)
        if (resolved === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return onServerResolved(id, serverConfig, resolved as PlaylistPage?)
    }

    private fun onServerResolved(id: String, serverConfig: ServerConfig?, server: PlaylistPage?): Any? {
        val vm = viewModel
        // Only a non-forced load with a resolved server may reuse state. It stops at once if that
        // server is already selected and content is shown; otherwise it restores from homeCache,
        // but only when the cached entry belongs to the same server.
        if (!refresh && server != null) {
            if (vm.selectedServer == server && vm.uiState.value is HomeContent) {
                return Unit
            }
            var cached = vm.homeCache.entry
            if (cached == null || cached.server != server) {
                cached = null
            }
            if (cached != null) {
                val cachedServer = cached.server
                vm.currentServerId = cachedServer.id
                vm.selectedServer = cachedServer
                vm.playlistsState.value = cached.playlists
                vm.albumsState.value = cached.albums
                // restoredServer is kept only when the cache entry's keepServer flag asks for it.
                vm.restoredServer = if (!cached.keepServer) null else cachedServer
                vm.menuState.value = cached.menu
                vm.serverFlagState.value = cached.serverFlag
                vm.uiState.value = HomeContent
                return Unit
            }
        }
        // Every other case, including a forced refresh, shows HomeLoading and goes on to the menu.
        // The detail is fetched first only when the config has a remote.
        vm.uiState.value = HomeLoading
        val remote = serverConfig?.remote
        if (remote != null) {
            serverId = id
            serverInfo = null
            page = server
            detail = null
            label = 3
            val fetched = vm.serverClient.fetchDetail(remote, this)
            if (fetched === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            return requestMenu(id, server, Result<Any?>(fetched).getOrNull() as ServerDetail?)
        }
        return requestMenu(id, server, null)
    }

    /**
     * Every value onMenuLoaded needs is stored before loadMenu may suspend, so the label 4 case
     * can pass the resumed menu straight on.
     */
    private fun requestMenu(id: String, server: PlaylistPage?, serverDetail: ServerDetail?): Any? {
        serverId = id
        serverInfo = null
        page = server
        detail = serverDetail
        label = 4
        val menu = HomeViewModel.loadMenu(viewModel, id, serverDetail, this)
        if (menu === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return onMenuLoaded(id, server, serverDetail, menu)
    }

    private fun onMenuLoaded(id: String, server: PlaylistPage?, serverDetail: ServerDetail?, menu: Any?): Any? {
        val vm = viewModel
        vm.menuState.value = menu
        // A missing detail leaves the server flag false.
        vm.serverFlagState.value = serverDetail?.flag ?: false
        // A forced refresh or a different server drops the state kept for the previous one.
        val changed = refresh || vm.currentServerId != id || vm.selectedServer != server
        vm.currentServerId = id
        vm.selectedServer = server
        if (changed) {
            vm.albumsState.value = emptyList()
            vm.restoredServer = null
            vm.homeCache.entry = null
        }
        serverId = id
        serverInfo = null
        page = server
        detail = null
        label = 5
        // Requests the user's playlists for this server id with 50 as the size argument; label 5
        // routes a suspended result to onPlaylistsLoaded.
        val loaded = vm.playlistRepository.loadMyPlaylists(id, 50, this)
        if (loaded === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return onPlaylistsLoaded(id, server, loaded)
    }

    /**
     * On success, the items fill playlistsState, content is shown, and the view model is told
     * which server they came from; the shared list is also refreshed when the shared tab is
     * selected. On failure, the error is logged with the server id among its tags and shown as
     * HomeError. Either way the result is Unit.
     */
    private fun onPlaylistsLoaded(id: String, server: PlaylistPage?, loaded: Any?): Any? {
        val vm = viewModel
        val outcome = Result<Any?>(loaded)
        if (outcome.isSuccess) {
            val items = (loaded as PlaylistListing).items
            vm.playlistsState.value = items
            vm.uiState.value = HomeContent
            vm.onPlaylistsLoaded(server)
            if (vm.selectedTab.value == PlaylistScope.SHARED) {
                vm.refreshSharedPlaylists()
            }
        }
        val error = outcome.exceptionOrNull()
        if (error != null) {
            AppLogger.log(6, "HomeViewModel", "加载首页我的歌单失败", error,
                LogExtras.of(vm.logTags, "serverId", id))
            vm.uiState.value = HomeError(ErrorMessages.userMessage(error))
        }
        return Unit
    }
}
