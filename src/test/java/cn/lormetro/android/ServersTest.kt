package cn.lormetro.android

import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cn.lormetro.android.ui.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J3, J5 from the program's start with no server: home -> add server -> the form -> save logs in
// at the music-server replacement the test starts; the server's libraries, then home.
@RunWith(RobolectricTestRunner::class)
class ServersTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val server = ProcessBuilder("java", "stubs/server/MusicServer.java", "--port", "0",
        "--catalog", "stubs/server/catalog.tsv", "--user", "admin", "--password", "secret").start()

    @After
    fun stopServer() = server.destroy()

    private fun waitFor(tag: String, text: String? = null) = try { compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().any { text == null || it.config.toString().contains(text) }
    } } catch (e: Throwable) { System.err.println("DUMP " + compose.onAllNodes(androidx.compose.ui.test.SemanticsMatcher("any") { true }).fetchSemanticsNodes().joinToString("\n") { it.config.toString() }); throw e }

    /** Accepts the policy on the welcome screen (as J1's test does), then runs [steps] on main with no server. */
    private fun onMainWithoutServer(steps: (port: String) -> Unit) {
        val port = server.inputStream.bufferedReader().readLine().removePrefix("LISTENING ").trim()
        waitFor("welcome.privacyAgreeButton")
        compose.onNodeWithTag("welcome.privacyAgreeButton").performClick()
        steps(port)
    }

    private fun fillForm(port: String, password: String) {
        waitFor("home.addServer")
        compose.onNodeWithTag("home.addServer").performClick()
        waitFor("addServer.type.NAVIDROME")
        compose.onNodeWithTag("addServer.type.NAVIDROME").performClick()
        waitFor("serverConfig.hostField")
        compose.waitUntil(20_000) { compose.onAllNodesWithTag("serverConfig.loadingOverlay").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("serverConfig.hostField").performTextInput("127.0.0.1")
        compose.onNodeWithTag("serverConfig.portField").performTextReplacement(port)
        compose.onNodeWithTag("serverConfig.usernameField").performTextInput("admin")
        compose.onNodeWithTag("serverConfig.passwordField").performTextInput(password)
        compose.onNodeWithTag("serverConfig.endpoint").assert(hasText("http://127.0.0.1:$port"))
        compose.onNodeWithTag("serverConfig.saveButton").performScrollTo().performClick()
    }

    @Test
    fun aServerAddedThroughTheFormShowsItsLibrariesThenItsPlaylistsAtHome() = onMainWithoutServer { port ->
        fillForm(port, "secret")
        waitFor("serverManagement.library.0")
        compose.onNodeWithTag("serverDetail.serverType").assert(hasText("Navidrome"))
        compose.onNodeWithTag("serverManagement.doneButton").performScrollTo().performClick()
        val playlists = File("stubs/server/catalog.tsv").readLines().map { it.split('\t') }.filter { it[0] == "playlist" }
        for (playlist in playlists) compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            runCatching { compose.onNodeWithTag("home.library").performScrollToNode(hasTestTag("home.playlist." + playlist[1])) }.isSuccess
        }
    }

    @Test
    fun aWrongPasswordShowsTheLoginError() = onMainWithoutServer { port ->
        fillForm(port, "wrong")
        waitFor("serverConfig.error")
        compose.onNodeWithTag("serverConfig.error").assert(hasText("认证失败", substring = true))
        val app = compose.activity.application as LormetroApplication
        assertEquals(0, runBlocking { app.lormetroManager.lormetroRef.get()!!.servers().list().size })
    }
}
