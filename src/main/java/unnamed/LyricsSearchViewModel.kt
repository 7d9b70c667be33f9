package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.LyricInfo
import cn.lormetro.android.core.ffi.Lormetro
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The lyrics search of the now-playing track and the choice of lyrics to apply to it. The
// first commit holds the view model's steps as MusicCoroutineTask kinds 17 (resolve the target),
// 18 (search) and 19 (apply), and kind 21 as the core side of the target; the names and fields
// below are the ones those steps use.

/** The track the lyrics are searched for: its id, title, artist, album and duration (ms). */
data class LyricsTrack(
    val id: String,
    val title: String,
    val artist: String,
    val album: String,
    val duration: Long?,
)

/**
 * Where found lyrics are applied: the track, the library (by the id LibraryBrowser is opened with)
 * it is browsed in, and its duration (ms) for matching.
 */
data class LyricsTarget(
    val trackId: String,
    val serverId: String,
    val durationMs: Long?,
)

/** The search's words: title, artist, album, and the duration (ms) to prefer. */
data class LyricsSearchQuery(
    val title: String,
    val artist: String,
    val album: String,
    val durationMs: Long?,
)

/** Found lyrics ([info]) that can be applied to track [trackId]. */
data class LyricsCandidate(
    val trackId: String,
    val info: LyricInfo,
) {
    /** The lyrics' lines as text, time tags and headers left out. */
    val previewLines: List<String>
        get() = info.lyric.lines()
            .map { it.replace(Regex("^(\\[[^\\]]*\\])+"), "").trim() }
            .filter { it.isNotEmpty() }
}

/** Why a step of the lyrics search failed, or that nothing was found. */
sealed class LyricsSearchError

/** A failure with the core's message. */
data class LyricsMessageError(val message: String) : LyricsSearchError()

/** The search found no lyrics. */
data object LyricsNotFound : LyricsSearchError()

/** The track could not be resolved (no message). */
data object LyricsLoadFailed : LyricsSearchError()

/** The search failed (no message). */
data object LyricsSearchFailed : LyricsSearchError()

/** Applying failed (no message). */
data object LyricsApplyFailed : LyricsSearchError()

/**
 * The search screen: the target, the editable query (it starts as the track's title, artist and
 * album), the results and the errors of each step, and the lyrics applied last.
 */
data class LyricsSearchUiState(
    val target: LyricsTarget? = null,
    val queryTitle: String = "",
    val queryArtist: String = "",
    val queryAlbum: String = "",
    val queryDuration: Long? = target?.durationMs,
    val loadError: LyricsSearchError? = null,
    val searchResults: List<LyricsCandidate> = emptyList(),
    val isSearching: Boolean = false,
    val searchError: LyricsSearchError? = null,
    val isApplying: Boolean = false,
    val applyError: LyricsSearchError? = null,
    val appliedLyrics: LyricsResult? = null,
)

/** The lyrics search and apply of one track (route lyrics_search). */
class LyricsSearchViewModel(@JvmField val repository: LyricsRepository) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(LyricsSearchUiState())

    /** The target searches and applies go to; null until a track is resolved. */
    @JvmField
    var activeTarget: LyricsTarget? = null

    private var loadedTrackId: String? = null

    /** Resolves [track] and searches its lyrics with its own title, artist and album (once per track). */
    fun load(track: LyricsTrack) {
        if (track.id == loadedTrackId) return
        loadedTrackId = track.id
        viewModelScope.launch { resolveTarget(track) }
    }

    fun setQueryTitle(value: String) = uiState.update { it.copy(queryTitle = value) }

    fun setQueryArtist(value: String) = uiState.update { it.copy(queryArtist = value) }

    fun setQueryAlbum(value: String) = uiState.update { it.copy(queryAlbum = value) }

    /** Searches with the current query for the resolved target. */
    fun startSearch() {
        val target = uiState.value.target ?: return
        activeTarget = target
        val query = uiState.value
        viewModelScope.launch { search(target, query) }
    }

    /** Applies [candidate] to the target: the core keeps it as the track's lyrics. */
    fun apply(candidate: LyricsCandidate) {
        val target = activeTarget ?: return
        if (uiState.value.isApplying) return
        uiState.update { it.copy(isApplying = true, applyError = null) }
        viewModelScope.launch { applyLyrics(target, candidate) }
    }

    // MusicCoroutineTask#17 (that merged file stays out of the build: its other kinds miss many
    // classes of other jobs).
    private suspend fun resolveTarget(track: LyricsTrack) {
        val state = uiState
        val result = repository.resolveTarget(track)
        // On success the state is replaced whole, so earlier results and errors are dropped.
        result.onSuccess { target ->
            state.update { LyricsSearchUiState(target, track.title, track.artist, track.album) }
            startSearch()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            activeTarget = null
            state.update {
                val message = error.message
                it.copy(target = null, loadError = if (message != null) LyricsMessageError(message) else LyricsLoadFailed)
            }
        }
    }

    // MusicCoroutineTask#18.
    private suspend fun search(target: LyricsTarget, query: LyricsSearchUiState) {
        val state = uiState
        state.update { it.copy(isSearching = true, searchError = null) }
        val searchQuery = LyricsSearchQuery(query.queryTitle, query.queryArtist, query.queryAlbum, query.queryDuration)
        val result = repository.search(target, searchQuery)
        result.onSuccess { list ->
            state.update {
                it.copy(searchResults = list, isSearching = false, searchError = if (list.isEmpty()) LyricsNotFound else null)
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            state.update {
                val message = error.message
                it.copy(
                    searchResults = emptyList(),
                    isSearching = false,
                    searchError = if (message != null) LyricsMessageError(message) else LyricsSearchFailed,
                )
            }
        }
    }

    // MusicCoroutineTask#19.
    private suspend fun applyLyrics(target: LyricsTarget, candidate: LyricsCandidate) {
        val result = repository.applyLyrics(target.serverId, candidate)
        result.onSuccess { applied ->
            uiState.update { it.copy(appliedLyrics = applied, isApplying = false) }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            uiState.update {
                val message = error.message
                it.copy(
                    applyError = if (message != null) LyricsMessageError(message) else LyricsApplyFailed,
                    appliedLyrics = null,
                    isApplying = false,
                )
            }
        }
    }
}

/**
 * The id the lyrics of [serverId]'s tracks are browsed under (Lormetro.library): the active
 * library when [serverId] is the active server, else the server itself (the core opens its active
 * library).
 */
suspend fun resolveLibraryServerId(core: Lormetro, serverId: String): String {
    val context = core.activeContext()
    return if (context.serverId == serverId && context.libraryId.isNotBlank()) context.libraryId else serverId
}
