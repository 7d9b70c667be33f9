/*
 * Loads one track for the detail route and shows its metadata as a scrolling list of labelled
 * rows. TrackLoaderViewModel reads the trackId argument, resolves the current server and publishes
 * Loading, then either the track or an error, through state. TrackDetailScreen collects that state
 * and passes the loaded track to trackFields, which turns each field into a (tag key, label,
 * value) triple and drops the blank ones. The retry given to LoadStateBox is the same load the
 * view model starts when it is constructed.
 */
@file:JvmName("TrackDetailScreen")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The route "track_detail/{trackId}": one track of the active server, loaded through the
 * first commit's TrackLoader.loadTrack (activate the server, then the active library's getTrack).
 * [load] is the retry (ActionDispatcher's kind 20 launches the same load).
 */
class TrackLoaderViewModel(
    private val core: ResultDispatcher,
    private val servers: PlaybackGate,
    savedState: SavedStateHandle,
) : ViewModel() {
    /**
     * If the navigation argument is absent, checkNotNull throws IllegalStateException and the view
     * model is never built.
     */
    private val trackId: String = checkNotNull(savedState.get<String>("trackId")) { "trackId missing" }

    private val _state = MutableStateFlow<ResultState<LibraryTrack>>(ResultState.Loading)
    val state: StateFlow<ResultState<LibraryTrack>> = _state.asStateFlow()

    init {
        // Loading starts at construction, so the screen never has to trigger the first load
        // itself.
        load()
    }

    fun load() {
        // Each call, including a retry, goes back to Loading before any work starts, so the old
        // result or error is cleared at once.
        _state.value = ResultState.Loading
        viewModelScope.launch {
            // A failed server lookup and a missing server both give null here, and either case
            // fails with a fixed message without calling the loader.
            val serverId = servers.currentServer().getOrNull()?.id
            val result = if (serverId == null) {
                Result.failure(IllegalStateException("尚未配置音乐服务器"))
            } else {
                core.runWithDispatcher { TrackLoader().loadTrack(it, serverId, trackId) }
            }
            // On success the track is wrapped with both flags false. On failure the exception's
            // message is shown, or the generic text when the message is null.
            _state.value = result.fold(
                { ResultSuccess(it, false, false) },
                { ResultState.Error(it.message ?: "加载失败") },
            )
        }
    }
}

/**
 * The track-detail screen. The first commit has no body for it (only its route, its loader and the
 * "歌曲信息" action that opens it), so this lists the loaded track's fields, one row each (tags
 * trackDetail.<field>); fields the server left empty are left out.
 */
@Composable
fun TrackDetailScreen(navController: NavHostController) {
    val viewModel: TrackLoaderViewModel = graphViewModel()
    val state by viewModel.state.collectAsState()
    // The title is fixed, the empty text is blank, and view model load is the retry action.
    BrowseScaffold("歌曲信息", navController) { padding ->
        LoadStateBox(state, padding, "trackDetail", "", viewModel::load) { track ->
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).testTag("trackDetail.fields")) {
                // Each triple's key becomes the row's tag suffix and its label becomes the
                // overline.
                trackFields(track).forEach { (key, label, value) ->
                    ListItem(
                        headlineContent = { Text(value, Modifier.testTag("trackDetail.$key")) },
                        overlineContent = { Text(label) },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                    )
                }
            }
        }
    }
}


/** The rows of [track]: (tag key, label, value), without the empty ones. */
private fun trackFields(track: LibraryTrack): List<Triple<String, String, String>> {
    // Integer division gives minutes and seconds: 245 gives "4:05". format uses the default
    // locale.
    val duration = "%d:%02d".format(track.durationSecs / 60, track.durationSecs % 60)
    // With both gains present the result is "曲目 -6.50 dB / 专辑 -7.00 dB". With one, only that part
    // appears. With neither, it is empty and the row is filtered out.
    val gain = listOfNotNull(
        track.trackGain?.let { "曲目 %.2f dB".format(it) },
        track.albumGain?.let { "专辑 %.2f dB".format(it) },
    ).joinToString(" / ")
    // Rows are dropped when their value is blank. Disc 2, track 5 gives "CD 2 · 5". A blank
    // artistsDisplay falls back to artistName. 5242880 bytes gives "5.00 MB". The status row shows
    // only when the file is missing.
    return listOf(
        Triple("title", "标题", track.name),
        Triple("artist", "艺人", track.artistsDisplay.ifBlank { track.artistName }),
        Triple("album", "专辑", track.albumName),
        Triple("albumArtist", "专辑艺人", track.albumArtistName.orEmpty()),
        Triple("trackNumber", "音轨", listOfNotNull(track.discNumber?.let { "CD $it" }, track.trackNumber?.toString()).joinToString(" · ")),
        Triple("duration", "时长", duration),
        Triple("year", "年份", track.year?.toString().orEmpty()),
        Triple("genres", "流派", track.genres.joinToString(", ")),
        Triple("format", "格式", track.fileFormat.orEmpty()),
        Triple("bitrate", "比特率", track.bitrate?.let { "$it kbps" }.orEmpty()),
        Triple("size", "文件大小", track.fileSizeBytes?.let { "%.2f MB".format(it.toDouble() / (1024 * 1024)) }.orEmpty()),
        Triple("path", "路径", track.path.orEmpty()),
        Triple("playCount", "播放次数", track.playCount?.toString().orEmpty()),
        Triple("lastPlayed", "上次播放", track.lastPlayedAt.orEmpty()),
        Triple("created", "添加时间", track.createdAt.orEmpty()),
        Triple("replayGain", "回放增益", gain),
        Triple("missing", "状态", if (track.isMissing) "文件缺失" else ""),
    ).filter { it.third.isNotBlank() }
}
