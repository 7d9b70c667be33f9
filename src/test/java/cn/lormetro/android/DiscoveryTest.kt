package cn.lormetro.android

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigBatchUpdateRequest
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.ServerPasswordLoginRequest
import cn.lormetro.android.core.ffi.ServerType
import cn.lormetro.android.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J2 from the program's start: the add-server page scans the loopback /24 (the core replacement's
// local subnet) and lists the music-server replacement; tapping it opens the form pre-filled.
@RunWith(RobolectricTestRunner::class)
class DiscoveryTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    // The scan probes fixed ports only (HostDiscovery.probeTargets); the replacement answers
    // /rest/ping like a Subsonic server, which the scan tries on 4040 (Subsonic), 8989 and 4533.
    // It is started on the first of them that is free.
    private var server: Process? = null
    private val port = listOf(4040, 8989, 4533).first { port ->
        val process = ProcessBuilder("java", "stubs/server/MusicServer.java", "--port", "$port",
            "--catalog", "stubs/server/catalog.tsv", "--user", "admin", "--password", "secret").start()
        val started = process.inputStream.bufferedReader().readLine()?.startsWith("LISTENING") == true
        if (started) server = process else process.destroy()
        started
    }

    @After
    fun stopServer() { server?.destroy() }

    private fun waitFor(tag: String) = compose.waitIdling(60_000) {
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    /** From home: the add-server page's scan lists the server, whose form opens when tapped. */
    private fun openTheScannedServersForm() {
        waitFor("home.addServer")
        compose.onNodeWithTag("home.addServer").performClick()
        compose.waitIdling(60_000) {
            compose.onAllNodes(hasText("127.0.0.1:$port/", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(hasText("Subsonic · http://127.0.0.1:$port/")).performScrollTo().performClick()
        waitFor("serverConfig.hostField")
        compose.waitForIdle()
    }

    @Test
    fun theScanFindsTheServerAndOpensItsFormPrefilled() {
        waitFor("welcome.privacyAgreeButton")
        compose.onNodeWithTag("welcome.privacyAgreeButton").performClick()
        openTheScannedServersForm()
        compose.onNodeWithTag("serverConfig.hostField").assert(hasText("127.0.0.1"))
        compose.onNodeWithTag("serverConfig.portField").assert(hasText("$port"))
        compose.onNodeWithTag("serverConfig.endpoint").assert(hasText("http://127.0.0.1:$port"))
        // The pre-filled form logs in as it is.
        compose.onNodeWithTag("serverConfig.usernameField").performTextReplacement("admin")
        compose.onNodeWithTag("serverConfig.passwordField").performTextInput("secret")
        compose.onNodeWithTag("serverConfig.saveButton").performScrollTo().performClick()
        waitFor("serverManagement.library.0")
    }

    // A saved server of the scanned one's type (the same server under another host name) doesn't
    // take the place of the scanned address in the form.
    @Test
    fun aScannedServerOpensWithItsOwnAddressBesideASavedOneOfItsType() {
        compose.waitForCore()
        waitFor("welcome.privacyAgreeButton")
        runBlocking {
            compose.core.config().batchUpdate(ConfigBatchUpdateRequest(listOf(
                ConfigBatchUpdateItem("ui.privacy_policy_accepted", ConfigValue.Bool(true)))))
            compose.core.servers().loginWithPassword(ServerPasswordLoginRequest(
                ServerType.SUBSONIC, null, null, false, "http://localhost:$port", "admin", "secret"))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            openTheScannedServersForm()
            compose.onNodeWithTag("serverConfig.hostField").assert(hasText("127.0.0.1"))
        }
    }
}
