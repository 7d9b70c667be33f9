package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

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

  private val _playlistsState: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

  public val playlistsState: StateFlow<List<String>> = _playlistsState.asStateFlow()

  private val _artistsState: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

  public val artistsState: StateFlow<List<String>> = _artistsState.asStateFlow()

  private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

  public val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

  private val _isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)

  public val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

  private val _albumsState: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

  public val albumsState: StateFlow<List<String>> = _albumsState.asStateFlow()

  private val _tablesState: MutableStateFlow<Boolean> = MutableStateFlow(false)

  public val tablesState: StateFlow<Boolean> = _tablesState.asStateFlow()

  private val _modeState: MutableStateFlow<ServerMode> = MutableStateFlow(ServerMode.MY)

  public val modeState: StateFlow<ServerMode> = _modeState.asStateFlow()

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
      AppLog.error("HomeViewModel", "刷新首页我的歌单失败", error, StringFormatter.format(analytics,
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
    refreshJob = viewModelScope.launch {
      // With no server id, the job ends and leaves serverId and lastServer unchanged.
      val id: String = repository.requestOnce().getOrNull()?.serverId ?: return@launch
      serverId = id
      lastServer = resolveServer(id)
      refreshPlaylists(id)
    }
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
      refreshPlaylists(id)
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
}
