package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
// What the names below stand for here: the scope's library comes from the core (LibraryLookup),
// the home state outlives this view model in HomeCache, the core call runner looks up the server's
// capabilities, and the shortcuts are LibraryTabs of a LibraryCategory.
import cn.lormetro.android.core.ffi.LibraryInfo as LibraryEntry
import unnamed.ErrorMessages as BaseException
import unnamed.HomeCache as HomeTabViewModel
import unnamed.LibraryCategory as TabKind
import unnamed.LibraryLookup as LibraryRepository
import unnamed.LibraryTab as TabItem
import unnamed.LormetroServerConfig as ActiveServer
import unnamed.PlaylistSource as ServerMode
import unnamed.ResultDispatcher as ApiClient
import unnamed.ServerDetail as TabConfig
import unnamed.AppContainer as SessionStore

public class HomeViewModel(
  private val tabState: LibraryCheck,
  private val api: ApiClient,
  private val musicRepository: MusicRepository,
  private val repository: PlaybackGate,
  private val libraryRepository: LibraryRepository,
  private val analytics: AppLogger,
  private val uiHolder: HomeTabViewModel,
  private val sessionStore: SessionStore
) : ViewModel() {
  private val _contentState: MutableStateFlow<HomeContentState> = MutableStateFlow(HomeLoading)

  public val contentState: StateFlow<HomeContentState> = _contentState.asStateFlow()

  private val _playlistsState: MutableStateFlow<List<PlaylistDetail>> = MutableStateFlow(emptyList())

  public val playlistsState: MutableStateFlow<List<PlaylistDetail>> = _playlistsState

  private val _artistsState: MutableStateFlow<List<TabItem>> = MutableStateFlow(emptyList())

  public val artistsState: StateFlow<List<TabItem>> = _artistsState.asStateFlow()

  private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

  public val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

  private val _isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)

  public val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

  private val _albumsState: MutableStateFlow<List<PlaylistDetail>> = MutableStateFlow(emptyList())

  public val albumsState: MutableStateFlow<List<PlaylistDetail>> = _albumsState

  private val _tablesState: MutableStateFlow<Boolean> = MutableStateFlow(false)

  public val tablesState: StateFlow<Boolean> = _tablesState.asStateFlow()

  /** Whether the active server is a local folder, whose home loads from the device with no network. */
  internal val localLibrary: MutableStateFlow<Boolean> = MutableStateFlow(false)

  private val _modeState: MutableStateFlow<ServerMode> = MutableStateFlow(ServerMode.MY)

  @JvmField public val modeState: MutableStateFlow<ServerMode> = _modeState

  private var refreshJob: Job? = null

  private var serverId: String? = null

  private var lastServer: LibraryScope? = null

  private var loadedServer: LibraryScope? = null

  init {
    viewModelScope.launch {
      loadProfile()
    }
    // The launched loadProfile can call refresh(true), which cancels this refresh(false) job and
    // starts again.
    refresh(false)
  }

  private suspend fun loadTabs(serverId: String, config: TabConfig?): List<TabItem> {
    // Without a config, the radio and folders tabs are hidden.
    val showRadio: Boolean = config?.radioEnabled ?: false
    val showFolders: Boolean = config?.foldersEnabled ?: false
    val showGenres: Boolean = tabState.supportsGenres(serverId)
    // Tab order is fixed, and the optional tabs always sit between artists and downloads.
    return buildList<TabItem> {
      add(TabItem("favorites", 2131624142, 2131165312, TabKind.FAVORITES))
      add(TabItem("songs", 2131624148, 2131165335, TabKind.SONGS))
      add(TabItem("albums", 2131624139, 2131165280, TabKind.ALBUMS))
      add(TabItem("artists", 2131624140, 2131165339, TabKind.ARTISTS))
      if (showFolders) {
        add(TabItem("folders", 2131624143, 2131165316, TabKind.FOLDERS))
      }
      if (showGenres) {
        add(TabItem("genres", 2131624144, 2131165328, TabKind.GENRES))
      }
      if (showRadio) {
        add(TabItem("radio", 2131624147, 2131165344, TabKind.RADIO))
      }
      add(TabItem("downloads", 2131624141, 2131165307, TabKind.DOWNLOADS))
      add(TabItem("playback_history", 2131624145, 2131165319, TabKind.PLAYBACK_HISTORY))
    }
  }

  private suspend fun refreshPlaylists(serverId: String) {
    val playlist: Result<PlaylistPage> = musicRepository.getUserPlaylists(serverId, 50)
    // On failure, the previous playlists and content state stay as they were and only a log entry
    // is written.
    playlist.onSuccess { page: PlaylistPage ->
      _playlistsState.value = page.items
      // This runs after the playlists are stored so the snapshot carries the new list. It does
      // nothing while lastServer is null.
      publishState(lastServer)
      if (_contentState.value !is PlaylistsLoaded) {
        _contentState.value = PlaylistsLoaded
      }
    }.onFailure { error: Throwable ->
      AppLog.error("HomeViewModel", "刷新首页我的歌单失败", error, LogUtils.singleField(analytics,
          "serverId", serverId))
    }
  }

  private suspend fun loadProfile() {
    val server: Result<ActiveServer?> = repository.requestOnce()
    // A failed lookup or a blank id still forces a refresh. That refresh ends without work if no
    // server id comes back.
    if (server.isFailure) {
      refresh(true)
      return
    }
    val id: String? = server.getOrNull()?.serverId
    if (id.isNullOrBlank()) {
      refresh(true)
      return
    }
    val scope: LibraryScope? = resolveServer(id)
    // Nothing needs doing when the same server and scope already have playlists loaded.
    if (serverId == id && lastServer == scope && _contentState.value is PlaylistsLoaded) {
      return
    }
    refresh(true)
  }

  public fun refresh(force: Boolean) {
    val activeJob: Job? = refreshJob
    // Without force, a running refresh is kept. With force, it is cancelled and replaced.
    if (activeJob != null && activeJob.isActive) {
      if (!force) {
        return
      }
      activeJob.cancel()
    }
    refreshJob = viewModelScope.launch(block = LoadHomePlaylistsContinuation(this, force, null)
        as suspend CoroutineScope.() -> Unit)
  }

  public fun reloadPlaylist() {
    // Skipped while loading, before any server id is known, or when this scope is already marked
    // loaded.
    if (_isLoading.value) {
      return
    }
    val id: String = serverId ?: return
    val scope: LibraryScope? = lastServer
    // Only reload when the current scope has not been loaded yet
    if (scope != null && loadedServer == scope) {
      return
    }
    viewModelScope.launch {
      loadSharedPlaylists(id)
      // The scope is marked loaded after the attempt, whether or not the request succeeded.
      loadedServer = scope
    }
  }

  /**
   * A successful lookup with no entry still yields a scope with a null name. Only a failed lookup
   * returns null, after logging.
   */
  public suspend fun resolveServer(serverId: String): LibraryScope? {
    val library: Result<LibraryEntry?> = libraryRepository.getLibrary(serverId)
    val failure: Throwable? = library.exceptionOrNull()
    return if (failure == null) {
      val result: LibraryEntry? = library.getOrNull()
      LibraryScope(serverId, result?.name)
    } else {
      val errorMsg: String = BaseException.describe(failure)
      val details: Map<String, String> = mapOf("serverId" to serverId, "error" to errorMsg)
      analytics.write(details)
      AppLog.warn("HomeViewModel", "解析首页资料库缓存范围失败", fields = details)
      null
    }
  }

  public fun publishState(playlist: LibraryScope?) {
    if (playlist == null) {
      return
    }
    // The loaded flag is true only when loadedServer equals this scope.
    val snapshot = HomeSnapshot(playlist, _playlistsState.value, _artistsState.value,
        loadedServer == playlist, _albumsState.value, _tablesState.value)
    uiHolder.snapshot = snapshot
  }

  // The names LoadHomePlaylistsContinuation (the body of refresh) and the screen use for the state
  // above: uiState the content state, menuState the shortcuts, serverFlagState whether the server
  // shares playlists, selectedTab the playlist source, and the scopes of the playlists shown
  // (selectedServer) and of the shared playlists loaded (restoredServer).

  internal val serverRepository: PlaybackGate get() = repository

  internal val serverClient: ApiClient get() = api

  internal val playlistRepository: MusicRepository get() = musicRepository

  internal val homeCache: HomeTabViewModel get() = uiHolder

  internal val logTags: AppLogger get() = analytics

  internal val uiState: MutableStateFlow<HomeContentState> get() = _contentState

  @Suppress("UNCHECKED_CAST")
  internal val menuState: MutableStateFlow<Any?> get() = _artistsState as MutableStateFlow<Any?>

  internal val serverFlagState: MutableStateFlow<Boolean> get() = _tablesState

  internal val selectedTab: StateFlow<ServerMode> get() = _modeState

  internal var currentServerId: String?
    get() = serverId
    set(value) {
      serverId = value
    }

  internal var selectedServer: LibraryScope?
    get() = lastServer
    set(value) {
      lastServer = value
    }

  internal var restoredServer: LibraryScope?
    get() = loadedServer
    set(value) {
      loadedServer = value
    }

  /** Whether the device has a network; without one the home screen shows what it loaded before. */
  public val online: StateFlow<Boolean> get() = sessionStore.networkMonitor.isActive

  /** The shared playlists are what the home screen shows next, so they are loaded if they are not yet. */
  internal fun refreshSharedPlaylists() {
    reloadPlaylist()
  }

  internal fun onPlaylistsLoaded(scope: LibraryScope?) {
    publishState(scope)
  }

  /** Whether a playlist is being created (MusicCoroutineTask #9 sets it around the create call). */
  public val isCreatingPlaylist: MutableStateFlow<Boolean> = MutableStateFlow(false)

  /**
   * The create-playlist action, as ActionHandler2 #9 starts it and MusicCoroutineTask #9 runs it (both
   * still out of the build): a name that is not blank once trimmed, while the home screen is not
   * refreshing, becomes a new empty playlist (MusicRepository.createPlaylist, the core's
   * PlaylistManager.createPlaylist); then the server's playlists are reloaded (the whole home
   * screen without a current server). A failure is logged.
   */
  public fun createPlaylist(text: String) {
    val name = text.trim()
    if (name.isBlank() || _isRefreshing.value) return
    viewModelScope.launch {
      isCreatingPlaylist.value = true
      val result = musicRepository.createPlaylist(name, null)
      if (result.isSuccess) {
        val id = serverId
        if (id == null) refresh(true) else loadPlaylists(id)
      }
      result.exceptionOrNull()?.let { error ->
        AppLog.error("HomeViewModel", "首页创建歌单失败", error, LogUtils.singleField(analytics, "name", name))
      }
      isCreatingPlaylist.value = false
    }
  }

  /** Loads the user's playlists of the current server again (home shown again); none is known before home's load. */
  public fun reloadMyPlaylists() {
    val id = serverId ?: return
    viewModelScope.launch { refreshPlaylists(id) }
  }

  /** Reloads the user's playlists of the server (after a playlist was created on it, for one). */
  internal suspend fun loadPlaylists(serverId: String) {
    refreshPlaylists(serverId)
  }

  /**
   * Loads the playlists other users share on the server into [albumsState]; [isLoading] is set
   * meanwhile. A failure keeps the list shown before and is logged.
   */
  private suspend fun loadSharedPlaylists(serverId: String) {
    _isLoading.value = true
    try {
      musicRepository.getPlaylistsByQuery(serverId, 50)
        .onSuccess { page: PlaylistPage ->
          _albumsState.value = page.items
          publishState(lastServer)
        }
        .onFailure { error: Throwable ->
          AppLog.error("HomeViewModel", "加载首页共享歌单失败", error, LogUtils.singleField(analytics, "serverId", serverId))
        }
    } finally {
      _isLoading.value = false
    }
  }

  public companion object {
    /** The shortcuts of the server's home screen (see loadTabs), for LoadHomePlaylistsContinuation. */
    @JvmStatic
    internal fun loadMenu(viewModel: HomeViewModel, serverId: String, config: TabConfig?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
      callFrom(continuation) { viewModel.loadTabs(serverId, config) }
  }
}
