package cn.lormetro.android

import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigBatchUpdateRequest
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.ServerPasswordLoginRequest
import cn.lormetro.android.core.ffi.ServerType
import cn.lormetro.android.ui.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ReadyState

// J11 from the program's start: a server logged in through the core, then home -> songs shortcut
// -> every song of the music-server replacement's catalog in the list.
@RunWith(RobolectricTestRunner::class)
class TrackBrowseTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val server = ProcessBuilder("java", "stubs/server/MusicServer.java", "--port", "0",
        "--catalog", "stubs/server/catalog.tsv", "--user", "admin", "--password", "secret").start()

    @After
    fun stopServer() = server.destroy()

    private fun waitFor(tag: String) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    private fun catalog(kind: String) = File("stubs/server/catalog.tsv").readLines()
        .map { it.split('\t') }.filter { it[0] == kind }

    @Test
    fun songsOfTheServerFromHome() {
        val port = server.inputStream.bufferedReader().readLine().removePrefix("LISTENING ").trim()
        val app = compose.activity.application as LormetroApplication
        compose.waitUntil(20_000) { app.lormetroManager.stateHolder.value == ReadyState }
        // The policy is accepted (J1's test clicks it) and the server logged in through the core;
        // a new activity then starts on main with them.
        runBlocking {
            val core = app.lormetroManager.lormetroRef.get()!!
            core.config().batchUpdate(ConfigBatchUpdateRequest(listOf(
                ConfigBatchUpdateItem("ui.privacy_policy_accepted", ConfigValue.Bool(true)))))
            core.servers().loginWithPassword(ServerPasswordLoginRequest(
                ServerType.NAVIDROME, null, null, false, "http://127.0.0.1:$port", "admin", "secret"))
        }
        ActivityScenario.launch(MainActivity::class.java).use { browse() }
    }

    private fun browse() {
        waitFor("home.shortcut.songs")
        compose.onNodeWithTag("home.shortcut.songs").performClick()
        waitFor("tracks.list")
        for (track in catalog("track")) {
            compose.onNodeWithTag("tracks.list").performScrollToNode(hasTestTag("tracks.item." + track[1]))
            compose.onNodeWithTag("tracks.item." + track[1]).assert(hasText(track[2]))
        }
    }
}
