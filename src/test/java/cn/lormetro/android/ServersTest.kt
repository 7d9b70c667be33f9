package cn.lormetro.android

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cn.lormetro.android.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import cn.lormetro.android.core.ffi.ServerPasswordLoginRequest
import cn.lormetro.android.core.ffi.ServerType

// J3, J5 from the program's start with no server: home -> add server -> the form -> save logs in
// at the music-server replacement the test starts; the server's libraries, then home.
@RunWith(RobolectricTestRunner::class)
class ServersTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val server = MusicServerProcess()

    @After
    fun stopServer() = server.stop()

    private fun waitFor(tag: String) = compose.waitForTag(tag)

    /**
     * Accepts the policy on the welcome screen (as J1's test does), then runs [steps] on main; with
     * [withServer], a first server is logged in through the core before (as BrowseTest does).
     */
    private fun onMain(withServer: Boolean = false, steps: (port: String) -> Unit) {
        val port = server.port
        if (withServer) {
            compose.waitForCore()
            runBlocking {
                compose.core.servers().loginWithPassword(ServerPasswordLoginRequest(
                    ServerType.NAVIDROME, null, null, false, "http://127.0.0.1:$port", "admin", "secret"))
            }
        }
        waitFor("welcome.privacyAgreeButton")
        compose.onNodeWithTag("welcome.privacyAgreeButton").performClick()
        steps(port)
    }

    private fun servers() = runBlocking {
        compose.core.servers().list()
    }

    private fun fillForm(port: String, password: String) {
        waitFor("home.addServer")
        compose.onNodeWithTag("home.addServer").performClick()
        waitFor("addServer.type.NAVIDROME")
        compose.onNodeWithTag("addServer.type.NAVIDROME").performClick()
        waitFor("serverConfig.hostField")
        compose.waitUntil(20_000) { compose.onAllNodesWithTag("serverConfig.loadingOverlay").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("serverConfig.hostField").performTextReplacement("127.0.0.1")
        compose.onNodeWithTag("serverConfig.portField").performTextReplacement(port)
        compose.onNodeWithTag("serverConfig.usernameField").performTextReplacement("admin")
        compose.onNodeWithTag("serverConfig.passwordField").performTextInput(password)
        // A space typed inside the path stays (the address trims only its ends).
        compose.onNodeWithTag("serverConfig.pathField").performTextInput("my ")
        compose.onNodeWithTag("serverConfig.pathField").performTextInput("music")
        compose.onNodeWithTag("serverConfig.endpoint").assert(hasText("http://127.0.0.1:$port/my music"))
        compose.onNodeWithTag("serverConfig.pathField").performTextClearance()
        compose.onNodeWithTag("serverConfig.endpoint").assert(hasText("http://127.0.0.1:$port"))
        compose.onNodeWithTag("serverConfig.saveButton").performScrollTo().performClick()
    }

    @Test
    fun aServerAddedThroughTheFormShowsItsLibrariesThenItsPlaylistsAtHome() = onMain { port ->
        fillForm(port, "secret")
        waitFor("serverManagement.library.0")
        waitFor("serverDetail.serverType")
        compose.onNodeWithTag("serverDetail.serverType").assert(hasText("Navidrome"))
        compose.onNodeWithTag("browse.title").assert(hasText("Navidrome"))
        // Back (LocalFolderTest takes 完成) leads to a home that holds the new server.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        val playlists = catalog("playlist")
        for (playlist in playlists) compose.scrollListTo("home.library", hasTestTag("home.playlist." + playlist[1]))
    }

    @Test
    fun aWrongPasswordShowsTheLoginError() = onMain { port ->
        fillForm(port, "wrong")
        waitFor("serverConfig.error")
        compose.onNodeWithTag("serverConfig.error").assert(hasText("认证失败", substring = true))
        assertEquals(0, servers().size)
    }

    // The gate of J3: the licence stand-in refuses membership, so a second server is not saved.
    @Test
    fun aSecondServerNeedsMembership() = onMain(withServer = true) { port ->
        fillForm(port, "secret")
        waitFor("serverConfig.error")
        compose.onNodeWithTag("serverConfig.error").assert(hasText("多服务器功能需要开通会员", substring = true))
        assertEquals(1, servers().size)
    }

    // J5 with the server down: the libraries' load error stays beside the name after a rename.
    @Test
    fun aLoadErrorStaysAfterARename() = onMain(withServer = true) { _ ->
        server.stop()
        waitFor("home.manageServer")
        compose.onNodeWithTag("home.manageServer").performClick()
        val failed = SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)
        compose.waitIdling { compose.onAllNodes(hasTestTag("serverDetail.nicknameField") and failed).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("serverDetail.nicknameField").performTextReplacement("Home NAS")
        compose.onNodeWithTag("serverDetail.saveButton").performScrollTo().performClick()
        waitFor("serverManagement.message")
        compose.onNodeWithTag("serverDetail.nicknameField").assert(failed)
    }

    // J5 and J6 from home: rename the server, clear its name, add an alternative address, then delete the server.
    @Test
    fun renameAddAnAddressThenDelete() = onMain(withServer = true) { port ->
        waitFor("home.manageServer")
        compose.onNodeWithTag("home.manageServer").performClick()
        waitFor("serverManagement.library.0")
        compose.onNodeWithTag("serverDetail.nicknameField").performTextReplacement("Home NAS")
        compose.onNodeWithTag("serverDetail.saveButton").performScrollTo().performClick()
        waitFor("serverManagement.message")
        assertEquals("Home NAS", servers().single().nickname)
        // A blank name clears it.
        compose.onNodeWithTag("serverDetail.nicknameField").performTextReplacement(" ")
        compose.onNodeWithTag("serverManagement.message").assertDoesNotExist()
        compose.onNodeWithTag("serverDetail.saveButton").performScrollTo().performClick()
        compose.waitIdling { servers().single().nickname == null }

        compose.onNodeWithTag("serverManagement.endpointsButton").performScrollTo().performClick()
        waitFor("endpoint.urlField")
        // An address without its scheme is refused; the message goes once the address is corrected
        // (a scheme in capitals is a scheme too).
        compose.onNodeWithTag("endpoint.urlField").performTextInput("localhost:$port")
        compose.onNodeWithTag("endpoint.addButton").performScrollTo().performClick()
        waitFor("endpoint.error")
        compose.onNodeWithTag("endpoint.urlField").performTextReplacement("HTTP://localhost:$port")
        compose.onNodeWithTag("endpoint.error").assertDoesNotExist()
        compose.onNodeWithTag("endpoint.addButton").performScrollTo().performClick()
        // The address is listed (a row, not the field it was typed in).
        compose.waitIdling {
            compose.onAllNodes(hasText("http://localhost:$port") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
        }
        // At twice the font size the server's details grow taller; 删除服务器 still shows.
        RuntimeEnvironment.setFontScale(2f)
        compose.activityRule.scenario.recreate()
        waitFor("browse.back")
        compose.onNodeWithTag("browse.back").performClick()

        waitFor("serverDetail.deleteButton")
        compose.onNodeWithTag("serverDetail.deleteButton").performScrollTo().assertIsDisplayed().performClick()
        waitFor("serverDetail.deleteConfirm")
        // A rotation keeps the confirmation open.
        compose.activityRule.scenario.recreate()
        waitFor("serverDetail.deleteConfirm")
        compose.onNodeWithTag("serverDetail.deleteConfirm").performClick()
        waitFor("home.message")
        assertEquals(0, servers().size)
    }
}
