package cn.lormetro.android

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J29 and J30 from the program's start, with the music-server replacement logged in: the proxy
// page's connection test and save, and the custom lyric API test, each opened from home's
// settings menu.
@RunWith(RobolectricTestRunner::class)
class SettingsMoreTest : ServerActivityTest() {
    private fun text(tag: String) = compose.onNodeWithTag(tag).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()

    private fun openSettings(route: String) {
        compose.waitForTag("home.settings")
        compose.onNodeWithTag("home.settings").performClick()
        compose.waitForTag("home.settings.$route")
        compose.onNodeWithTag("home.settings.$route").performClick()
    }

    // J29: the test GETs the active server's address (with the proxy as typed) and shows its answer;
    // a save's note goes after a while.
    @Test
    fun proxyTestReachesTheServer() = compose.onMainWithServer(server) {
        openSettings("network_proxy")
        compose.waitForTag("network_proxy_test_button")
        compose.onNodeWithTag("network_proxy_test_button").performClick()
        compose.waitForTag("network_proxy_test_result")
        val shown = text("network_proxy_test_result")
        assertTrue(shown, shown.startsWith("连接成功：HTTP 200"))
        // Saving shows its note, which goes two seconds later.
        compose.onNodeWithTag("network_proxy_save_button").performClick()
        compose.waitForTag("network_proxy_message")
        assertTrue(text("network_proxy_message") == "设置已保存")
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitIdling { compose.onAllNodesWithTag("network_proxy_message").fetchSemanticsNodes().isEmpty() }
    }

    // J30: the lyric API URL typed on the custom API page is tested with a song of the catalog;
    // the server's lyrics for it come back in the result.
    @Test
    fun customLyricApiTestReportsItsResult() = compose.onMainWithServer(server) {
        val url = "http://127.0.0.1:${server.port}/rest/getLyrics?u=admin&p=secret&v=1.16.1&c=test&f=json"
        openSettings("custom_api")
        compose.waitForTag("customApi.lyricUrlField")
        compose.onNodeWithTag("customApi.lyricUrlField").performTextInput(url)
        compose.waitIdling(10_000) {
            compose.coreConfig("custom_api.lyric_url") == ConfigValue.String(url)
        }
        compose.onNodeWithTag("customApi.testButton").performClick()
        compose.waitForTag("customApiTest.runButton")
        val track = catalog("track").first { it.size > 8 && it[8].isNotBlank() }
        val artist = catalog("artist").first { it[1] == track[4] }[2]
        // With nothing playing, "use the current song" says so, until a song is typed.
        compose.onNodeWithTag("customApiTest.useCurrentSongSwitch").performClick()
        compose.waitForTag("customApiTest.result")
        compose.onNodeWithTag("customApiTest.titleField").performTextInput(track[2])
        compose.waitIdling { compose.onAllNodesWithTag("customApiTest.result").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("customApiTest.artistField").performTextInput(artist)
        compose.onNodeWithTag("customApiTest.runButton").performScrollTo().performClick()
        compose.waitForTag("customApiTest.verdict")
        assertTrue(text("customApiTest.verdict"), text("customApiTest.verdict").startsWith("测试成功（HTTP 200）"))
        val firstLine = track[8].split('|').first().substringAfter(']').trim()
        assertTrue(text("customApiTest.bodyPreview"), text("customApiTest.bodyPreview").contains(firstLine))
        // Another song typed is not the one tested: the result goes.
        compose.onNodeWithTag("customApiTest.titleField").performTextReplacement(artist)
        compose.onNodeWithTag("customApiTest.result").assertDoesNotExist()
    }

    // J30: with "use the current song" on, the song fields follow the song playing as it changes
    // (here ⏭ in now playing, opened from the bar over the test page).
    @Test
    fun customApiTestFollowsTheCurrentSong() = compose.onMainWithServer(server, ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true))) { scenario ->
        val titles = catalog("track").associate { it[1] to it[2] }
        val playing = { titles[compose.player.runtimeStateReader.value?.trackId] }
        val title = { compose.onNodeWithTag("customApiTest.titleField").fetchSemanticsNode().config[SemanticsProperties.EditableText].text }
        compose.waitForTag("home.shortcut.songs")
        compose.onNodeWithTag("home.shortcut.songs").performClick()
        compose.waitForTag("tracks.list")
        val item = "tracks.item." + catalog("track").first()[1]
        compose.onNodeWithTag("tracks.list").performScrollToNode(hasTestTag(item))
        compose.onNodeWithTag(item).performClick()
        compose.waitIdling { playing() != null }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        openSettings("custom_api")
        compose.waitForTag("customApi.testButton")
        compose.onNodeWithTag("customApi.testButton").performClick()
        compose.waitForTag("customApiTest.useCurrentSongSwitch")
        compose.onNodeWithTag("customApiTest.useCurrentSongSwitch").performClick()
        compose.waitIdling { title() == playing() }
        val first = title()
        // No lyric URL is set: no HTTP answer came, and the verdict says only why.
        compose.onNodeWithTag("customApiTest.runButton").performScrollTo().performClick()
        compose.waitForTag("customApiTest.verdict")
        assertEquals("测试失败：no URL is configured", text("customApiTest.verdict"))
        // Back from now playing on the same song, the page still shows that song's result.
        compose.onNodeWithTag("player.barArtwork").performClick()
        compose.waitForTag("player.nextButton")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForTag("customApiTest.verdict")
        compose.onNodeWithTag("player.barArtwork").performClick()
        compose.waitForTag("player.nextButton")
        compose.onNodeWithTag("player.nextButton").performClick()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForTag("customApiTest.titleField")
        compose.waitIdling { title() != first && title() == playing() }
        // The verdict was the old song's.
        compose.onNodeWithTag("customApiTest.result").assertDoesNotExist()
    }
}
