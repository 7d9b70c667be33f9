package cn.lormetro.android

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigBatchUpdateRequest
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.ServerType
import cn.lormetro.android.ui.MainActivity
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J4 from the program's start with no server: add a PLEX server, sign in (the test does the
// browser's part on the sign-in stand-in of stubs/server), choose the account's server, saved.
@RunWith(RobolectricTestRunner::class)
class PlexTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val server = MusicServerProcess()

    @After
    fun stopServer() = server.stop()

    /** Signs in from the start through the app's Plex page; the tag of the account's server. */
    private fun signIn(): String {
        compose.waitForCore()
        val core = compose.core
        runBlocking {
            core.config().batchUpdate(ConfigBatchUpdateRequest(listOf(
                ConfigBatchUpdateItem("plex.auth_base_url", ConfigValue.String("http://127.0.0.1:${server.port}/plex")))))
        }
        compose.waitForTag("welcome.privacyAgreeButton")
        compose.onNodeWithTag("welcome.privacyAgreeButton").performClick()
        compose.waitForTag("home.addServer")
        compose.onNodeWithTag("home.addServer").performClick()
        compose.waitForTag("addServer.type.PLEX")
        compose.onNodeWithTag("addServer.type.PLEX").performClick()
        compose.waitForTag("serverConfig.plexSignInButton")
        compose.onNodeWithTag("serverConfig.plexSignInButton").performClick()
        compose.waitForTag("serverConfig.plexWaiting")

        // The sign-in page the app opened; signing in there is a form POST with the page's code.
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        val code = Uri.parse(opened.dataString).getQueryParameter("code")
        // A rotation while the sign-in waits doesn't open the page again.
        compose.activityRule.scenario.recreate()
        compose.waitForTag("serverConfig.plexWaiting")
        assertNull(shadowOf(compose.activity).nextStartedActivity)
        val signIn = URI("http://127.0.0.1:${server.port}/plex/auth").toURL().openConnection() as HttpURLConnection
        signIn.requestMethod = "POST"
        signIn.doOutput = true
        signIn.outputStream.use { it.write("code=$code&login=admin&password=secret".toByteArray()) }
        assertEquals(200, signIn.responseCode)

        val resource = "serverConfig.plexResource.music-server-${server.port}"
        compose.waitForTag(resource)
        return resource
    }

    @Test
    fun signingInWithPlexSavesTheChosenServer() {
        compose.onNodeWithTag(signIn()).performClick()
        val core = compose.core
        compose.waitForTag("serverManagement.library.0")
        val saved = runBlocking { core.servers().list() }.single()
        assertEquals(ServerType.SUBSONIC, saved.serverType)
        compose.onNodeWithTag("serverDetail.serverType").assert(hasText("Subsonic"))
    }

    // J4: with the music server gone when the account's server is chosen, the page says why (not "null").
    @Test
    fun aFailedServerChoiceSaysWhy() {
        val resource = signIn()
        server.stop()
        compose.onNodeWithTag(resource).performClick()
        compose.waitForTag("serverConfig.error")
        compose.onNodeWithTag("serverConfig.error").assert(hasText("保存 Plex 资源失败: ", substring = true))
            .assert(!hasText("null", substring = true))
    }
}
