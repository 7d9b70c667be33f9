/*
 * Drives the discover page: on creation and on each reload it resolves the active server and its
 * library, then loads today's recommendation, the newest albums and the recently played songs into
 * separate state flows, each with its own section state. buildDiscoverState stops the chain early
 * with an error page state when no server or library is found. Otherwise loadSections fills the
 * sections one call after another and sets the page state last. pickRecommendation reads the
 * loaded flows, so it has something to offer only after a load has finished.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import cn.lormetro.android.core.ffi.DailyRecommendationKind
import cn.lormetro.android.core.ffi.PlaylistInfo
// The recommended tracks are the app's songs; the library and track sources are the ones in the
// build (the server-config client is kept but not used here).
import unnamed.MediaTrack as LyricsResult
import unnamed.LibraryLookup as LibraryRepository
import unnamed.DiscoverSource as MusicLibraryRepository
import unnamed.CoroutineRunner as RemoteCallClient

class DiscoverViewModel(
    private val libraryStore: MusicLibraryRepository,
    private val serverConfig: RemoteCallClient,
    private val serverRepository: PlaybackGate,
    private val libraryRepository: LibraryRepository,
    private val logger: AppLogger,
) : ViewModel() {
    /**
     * Page-wide state: it starts as Loading and becomes Error when the server or library can't be
     * resolved or when all three section calls fail; otherwise it becomes Loaded.
     */
    private val _tracksState: MutableStateFlow<LoadState> =
        MutableStateFlow(LoadState.Loading)

    val tracksState: StateFlow<LoadState> =
        _tracksState.asStateFlow()

    private val _selectedTab: MutableStateFlow<DiscoverTab> = MutableStateFlow(DiscoverTab.TRACKS)

    val selectedTab: StateFlow<DiscoverTab> = _selectedTab.asStateFlow()

    private val _query: MutableStateFlow<String> = MutableStateFlow("")

    val query: StateFlow<String> = _query.asStateFlow()

    /**
     * pickRecommendation falls back to these playlists when no recommended tracks are loaded.
     */
    private val _recommendations: MutableStateFlow<List<PlaylistInfo>> = MutableStateFlow(emptyList())

    val recommendations: StateFlow<List<PlaylistInfo>> = _recommendations.asStateFlow()

    private val _recommendedTracks: MutableStateFlow<List<LyricsResult>> = MutableStateFlow(emptyList())

    val recommendedTracks: StateFlow<List<LyricsResult>> = _recommendedTracks.asStateFlow()

    private val _recommendedAlbums: MutableStateFlow<List<Album>> = MutableStateFlow(emptyList())

    /** Today's recommended albums (the library's daily recommendation kind is albums). */
    val recommendedAlbums: StateFlow<List<Album>> = _recommendedAlbums.asStateFlow()

    /**
     * Only a successful daily call updates this, so a failed call keeps the previous kind, which
     * is TRACKS before any success.
     */
    private val _dailyKind: MutableStateFlow<DailyRecommendationKind> = MutableStateFlow(DailyRecommendationKind.TRACKS)

    /** The kind of today's recommendation, as the core answered: songs or albums. */
    val dailyKind: StateFlow<DailyRecommendationKind> = _dailyKind.asStateFlow()

    private val _albums: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())

    val albums: StateFlow<List<Any>> = _albums.asStateFlow()

    private val _artists: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())

    val artists: StateFlow<List<Any>> = _artists.asStateFlow()

    private val _genres: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())

    val genres: StateFlow<List<Any>> = _genres.asStateFlow()

    private val _recentTracks: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())

    val recentTracks: StateFlow<List<Any>> = _recentTracks.asStateFlow()

    /**
     * The two recommendation sections start as LOADING, while albums, artists and genres start as
     * HIDDEN; of those three, only albums is changed by loadSections.
     */
    private val _recommendationsSection: MutableStateFlow<SectionState> = MutableStateFlow(SectionState.LOADING)

    val recommendationsSection: StateFlow<SectionState> = _recommendationsSection.asStateFlow()

    private val _recommendedTracksSection: MutableStateFlow<SectionState> = MutableStateFlow(SectionState.LOADING)

    val recommendedTracksSection: StateFlow<SectionState> = _recommendedTracksSection.asStateFlow()

    private val _albumsSection: MutableStateFlow<SectionState> = MutableStateFlow(SectionState.HIDDEN)

    val albumsSection: StateFlow<SectionState> = _albumsSection.asStateFlow()

    private val _artistsSection: MutableStateFlow<SectionState> = MutableStateFlow(SectionState.HIDDEN)

    val artistsSection: StateFlow<SectionState> = _artistsSection.asStateFlow()

    private val _genresSection: MutableStateFlow<SectionState> = MutableStateFlow(SectionState.HIDDEN)

    val genresSection: StateFlow<SectionState> = _genresSection.asStateFlow()

    // Library id the recommendations were loaded for
    private val _state: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Loading starts at construction, so collectors may first see the initial values.
     */
    init {
        loadInitialData()
    }

    fun loadInitialData() {
        viewModelScope.launch {
            // A null result means buildDiscoverState has already logged and set the Error state;
            // the sections then keep whatever values they had.
            val loadedState = buildDiscoverState(this@DiscoverViewModel) ?: return@launch
            // The library id is stored before the sections load, so pickRecommendation can fetch
            // playlist tracks as soon as the library is known.
            _state.value = loadedState.libraryId
            loadSections(loadedState)
        }
    }

    /** The header's reload: the server, the library and every section again. */
    fun loadDiscoverData() {
        // Reset to Loading first, because a successful load sets the page state only after all
        // three section calls have returned.
        _tracksState.value = LoadState.Loading
        loadInitialData()
    }

    /** The server the page was loaded for (null until it resolved). */
    var serverId: String? = null
        private set

    /**
     * Loads the sections of [loaded]'s library in turn: today's recommended songs or albums, the
     * newest albums and the songs played last (artists and genres stay hidden). The page counts as
     * loaded when the sections have answered, failed or not; it fails only when every section
     * failed.
     */
    private suspend fun loadSections(loaded: DiscoverState) {
        // serverId is set only here, so it stays null, or keeps the previous server, when the
        // server or library lookup fails.
        serverId = loaded.serverId
        // The playlist recommendations section is marked EMPTY on every load without any request
        // being made.
        _recommendationsSection.value = SectionState.EMPTY
        _recommendedTracksSection.value = SectionState.LOADING
        _albumsSection.value = SectionState.LOADING
        // The three library calls run one after another, each suspending until it returns; 30, 12
        // and 20 are the item limits for the daily recommendation, the newest albums and the
        // recent songs.
        val daily = libraryStore.dailyRecommendation(loaded.libraryId, 30)
        daily.getOrNull()?.let { _dailyKind.value = it.first }
        // On failure both lists become empty rather than keeping the previous load's items.
        _recommendedTracks.value = daily.getOrNull()?.second.orEmpty()
        _recommendedAlbums.value = daily.getOrNull()?.third.orEmpty()
        // The section is judged on songs and albums together: 0 songs and 5 albums gives LOADED, 0
        // and 0 gives EMPTY, and a failed call gives FAILED.
        _recommendedTracksSection.value = sectionOf(daily.map { it.second + it.third })
        val albums = libraryStore.newestAlbums(loaded.libraryId, 12)
        _albums.value = albums.getOrNull().orEmpty()
        _albumsSection.value = sectionOf(albums)
        val recent = libraryStore.recentlyPlayed(loaded.libraryId, 20)
        // Recently played has no section state of its own; only its list is updated, and it counts
        // toward the page failure check.
        _recentTracks.value = recent.getOrNull().orEmpty()
        // failure is non-null only when all three calls failed, and it is then the daily call's
        // exception; for example, a failed daily call plus an empty but successful albums call
        // gives null, so the page is Loaded.
        val failure = listOf(daily, albums, recent).takeIf { all -> all.all { it.isFailure } }?.first()?.exceptionOrNull()
        // A fixed message is used when the exception carries none.
        _tracksState.value = if (failure != null) LoadState.Error(failure.message ?: "数据加载失败") else LoadState.Loaded
        failure?.let { logger.error("DiscoverViewModel", "发现页加载失败", it) }
    }

    /**
     * An empty success maps to EMPTY rather than LOADED, so the UI can tell nothing-to-show apart
     * from an error.
     */
    private fun sectionOf(result: Result<List<*>>): SectionState = result.fold(
        onSuccess = { if (it.isEmpty()) SectionState.EMPTY else SectionState.LOADED },
        onFailure = { SectionState.FAILED },
    )

    suspend fun pickRecommendation(
        index: Int,
    ): Result<List<LyricsResult>> {
        // Recommended songs take priority over playlists and are returned whole, whatever index
        // was asked for.
        val recommendationTracks = _recommendedTracks.value
        if (recommendationTracks.isNotEmpty()) {
            return Result.success(recommendationTracks)
        }

        val recommendations = _recommendations.value
        if (recommendations.isEmpty()) {
            return Result.failure(IllegalStateException("当前无可播放推荐内容"))
        }

        // An out-of-range index, such as 7 with three playlists, falls back to the first playlist
        // instead of failing.
        val playlistInfo = recommendations.getOrNull(index) ?: recommendations.first()
        // The library id comes from the last load whose server and library lookups both succeeded.
        val currentLibraryId = _state.value
            ?: return Result.failure(IllegalStateException("资料库上下文缺失"))

        // Fetches up to 500 tracks of the chosen playlist and passes its Result through unchanged.
        return libraryStore.fetchTracks(
            libraryId = currentLibraryId,
            playlistId = playlistInfo.id,
            limit = 500,
        )
    }

    companion object {
        /**
         * Resolves the server first and then its library, logging a failed lookup separately from
         * a missing one; each early stop sets an Error page state and returns null.
         */
        private suspend fun buildDiscoverState(
            viewModel: DiscoverViewModel,
        ): DiscoverState? {
            val serverResult = viewModel.serverRepository.getActiveServer()
            if (serverResult.isFailure) {
                viewModel.logger.error(
                    "DiscoverViewModel",
                    "发现页加载失败：获取活跃服务器失败",
                )
                // The failed-server and missing-server cases show the same message to the user;
                // only the log line differs.
                viewModel._tracksState.value = LoadState.Error("未找到活动服务器，请先配置服务器")
                return null
            }
            val activeServer = serverResult.getOrNull()
            if (activeServer == null) {
                viewModel.logger.error(
                    "DiscoverViewModel",
                    "发现页加载失败：未配置活跃服务器",
                )
                viewModel._tracksState.value = LoadState.Error("未找到活动服务器，请先配置服务器")
                return null
            }

            // The library is looked up by the active server's id, so this step runs only after the
            // server resolved.
            val libraryResult = viewModel.libraryRepository.getLibrary(activeServer.serverId)
            if (libraryResult.isFailure) {
                viewModel.logger.error(
                    "DiscoverViewModel",
                    "发现页加载失败：获取活动资料库失败",
                    fields = mapOf("serverId" to activeServer.serverId),
                )
                // A failed library lookup shows a generic message, while a missing library gets
                // its own message.
                viewModel._tracksState.value = LoadState.Error("数据加载失败")
                return null
            }
            val activeLibrary = libraryResult.getOrNull()
            if (activeLibrary == null) {
                viewModel.logger.error(
                    "DiscoverViewModel",
                    "发现页加载失败：未配置活动资料库",
                    fields = mapOf("serverId" to activeServer.serverId),
                )
                viewModel._tracksState.value = LoadState.Error("未找到活动资料库，请先在服务器设置中选择资料库")
                return null
            }

            // libraryId and sectionId both take the library's id.
            return DiscoverState(
                serverId = activeServer.serverId,
                serverType = activeServer.serverType,
                libraryId = activeLibrary.id,
                sectionId = activeLibrary.id,
                libraryType = activeLibrary.type,
            )
        }
    }
}
