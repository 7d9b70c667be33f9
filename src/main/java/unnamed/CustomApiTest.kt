package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.CustomApiConfigSnapshot
import cn.lormetro.android.core.ffi.CustomApiTestResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The custom API test page (route "custom_api_test"): ScreenContentLambda3 kind 0 binds the
// setters and runTest below; the core's CustomApiProvider sends the request through the app's
// SdkHttpClient to the URL the user configured on the custom API page (custom_api.*).

/** Which configured API the page tests. */
enum class CustomApiTestType { LYRIC, LYRIC_CONFIRM, COVER }

/**
 * The page's state as kind 0 reads it: [a] the API type, [b] whether the fields follow the current
 * song, [c] title, [d] artist, [e] album, [f] the lyrics a confirm test sends, [g] a test running,
 * [h] the last result, [i] why the test could not run.
 */
data class CustomApiTestUiState(
    @JvmField val a: CustomApiTestType = CustomApiTestType.LYRIC,
    @JvmField val b: Boolean = false,
    @JvmField val c: String = "",
    @JvmField val d: String = "",
    @JvmField val e: String = "",
    @JvmField val f: String = "",
    @JvmField val g: Boolean = false,
    @JvmField val h: CustomApiTestResult? = null,
    @JvmField val i: String? = null,
)

class CustomApiTestViewModel(private val runner: ResultDispatcher) : ViewModel() {
    val state = MutableStateFlow(CustomApiTestUiState())

    /** The song playing now, for "use the current song"; the page hands over the play queue's. */
    var currentSong: () -> MediaTrack? = { null }

    fun setApiType(type: CustomApiTestType) = state.update { it.copy(a = type, h = null, i = null) }

    fun setUseCurrentSong(use: Boolean) {
        val song = if (use) currentSong() else null
        state.update {
            if (song == null) it.copy(b = use && it.b, i = null)
            else it.copy(
                b = true, c = song.title, d = song.artist, e = song.album, i = null,
                // The last result stays only while it is this song's (the page shown again).
                h = it.h.takeIf { _ -> it.c == song.title && it.d == song.artist && it.e == song.album },
            )
        }
        if (use && song == null) state.update { it.copy(i = "当前没有正在播放的歌曲") }
    }

    fun setTitle(title: String) = state.update { it.copy(c = title, b = false, h = null, i = null) }

    fun setArtist(artist: String) = state.update { it.copy(d = artist, b = false, h = null, i = null) }

    fun setAlbum(album: String) = state.update { it.copy(e = album, b = false, h = null, i = null) }

    fun setLyrics(lyrics: String) = state.update { it.copy(f = lyrics, h = null) }

    /**
     * Tests the configured API of the chosen type with the typed song: the lyric API by title and
     * artist, the lyric-confirm API with the lyrics too, the cover API by album (or title) as its
     * keyword. The core judges the answer; the page shows its verdict, status and body.
     */
    fun runTest() {
        val current = state.value
        if (current.g) return
        state.update { it.copy(g = true, h = null, i = null) }
        viewModelScope.launch {
            val result = runner.runWithDispatcher { core ->
                val api = core.customApi()
                val config = api.getConfigSnapshot() as CustomApiConfigSnapshot
                val title = current.c.trim()
                val artist = current.d.trim()
                when (current.a) {
                    CustomApiTestType.LYRIC -> api.testLyricApi(config.lyricUrl, title, artist)
                    CustomApiTestType.LYRIC_CONFIRM -> api.testLyricConfirmApi(config.lyricConfirmUrl, title, artist, current.f)
                    CustomApiTestType.COVER -> api.testCoverApi(config.coverUrl, current.e.trim().ifEmpty { title })
                } as CustomApiTestResult
            }
            state.update { s -> result.fold({ s.copy(g = false, h = it) }, { s.copy(g = false, i = it.message ?: it.toString()) }) }
        }
    }
}
