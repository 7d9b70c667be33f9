package cn.lormetro.android

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J22 from the program's start: a song without lyrics shows the lyrics panel's empty state; the
// now-playing menu's lyrics search finds another song's lyrics at the music server, and the
// lyrics applied are the ones the panel shows for the song from then on.
@RunWith(RobolectricTestRunner::class)
class LyricsTest : ServerActivityTest() {
    private fun texts(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes()
        .map { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString("") { it.text } }

    /** The playback bar opens now playing. */
    private fun openNowPlaying() {
        compose.onNodeWithTag("player.barArtwork").performClick()
        compose.waitForTag("player.nowPlayingScreen")
    }

    /** From now playing: its ⋯ menu's 搜索歌词. */
    private fun openLyricsSearch() {
        compose.onAllNodesWithContentDescription("更多").onFirst().performClick()
        compose.waitForTag("trackAction.searchLyricsButton")
        compose.onNodeWithTag("trackAction.searchLyricsButton").performClick()
        compose.waitForTag("lyricsSearch.screen")
    }

    @Test
    fun searchAndApplyLyrics() = compose.onMainWithServer(server, ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true))) {
        val tracks = catalog("track")
        // The longest song without lyrics (so it still plays when paused); tr-1 has synced lyrics.
        val bare = tracks.filter { it[8].isEmpty() }.maxBy { it[6].toInt() }
        val withLyrics = tracks.first { it[8].isNotEmpty() }
        val lines = withLyrics[8].split('|').map { it.substringAfter("] ") }
        compose.waitForTag("home.shortcut.songs")
        compose.onNodeWithTag("home.shortcut.songs").performClick()
        compose.waitForTag("tracks.list")
        compose.onNodeWithTag("tracks.list").performScrollToNode(hasTestTag("tracks.item." + bare[1]))
        compose.onNodeWithTag("tracks.item." + bare[1]).performClick()
        val player = compose.player
        compose.waitIdling { player.runtimeStateReader.value?.trackId == bare[1] }
        compose.waitForTag("player.barArtwork")
        openNowPlaying()
        // Paused, so the queue stays on the song.
        compose.onNodeWithTag("player.playPauseButton").performClick()
        compose.waitIdling { player.runtimeStateReader.value?.status != HostPlaybackRuntimeStatus.PLAYING }
        compose.onNodeWithTag("player.lyricsTab").performClick()
        compose.waitForTag("player.lyricsEmpty")

        openLyricsSearch()
        // The song's own title finds nothing; the other song's title finds its lyrics.
        compose.waitIdling { texts("lyricsSearch.error").any { it == "未找到歌词" } }
        compose.onNodeWithTag("lyricsSearch.titleField").performTextReplacement(withLyrics[2])
        compose.onNodeWithTag("lyricsSearch.artistField").performTextReplacement("")
        compose.onNodeWithTag("lyricsSearch.searchButton").performClick()
        compose.scrollListTo("lyricsSearch.screen", hasTestTag("lyricsSearch.result.0"))
        compose.onNodeWithTag("lyricsSearch.result.0").performClick()
        // Back on the lyrics page it was opened from, which shows the applied lyrics.
        compose.waitForTag("player.nowPlayingScreen")
        compose.waitIdling {
            listOf("player.lyricsActiveLine", "player.lyricsSyncedLine", "player.lyricsLine").any { tag -> texts(tag).any { it in lines } }
        }
        // The same menu offers the song's details and opens its artist (J19).
        compose.onAllNodesWithContentDescription("更多").onFirst().performClick()
        compose.waitForTag("trackAction.viewArtistButton")
        compose.onNodeWithTag("trackAction.viewTrackDetailButton", useUnmergedTree = true).assertIsDisplayed()
        compose.onNodeWithTag("trackAction.viewArtistButton").performClick()
        compose.waitForTag("artistDetail.album." + catalog("album").first { it[3] == bare[4] }[1])
        // The artist's page stands in place of now playing: back goes to the songs list.
        it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForTag("tracks.list")
        compose.onNodeWithTag("player.nowPlayingScreen").assertDoesNotExist()
        // From lyrics search the bar goes back to the now playing under it: back then leaves it.
        openNowPlaying()
        openLyricsSearch()
        openNowPlaying()
        it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForTag("tracks.list")
    }
}
