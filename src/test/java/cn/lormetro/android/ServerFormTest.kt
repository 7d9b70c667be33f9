package cn.lormetro.android

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import cn.lormetro.android.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J3 from the program's start with no server: the add-server form saved with an empty host is
// refused by the form's view model before any login; no server is saved in the core.
@RunWith(RobolectricTestRunner::class)
class ServerFormTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun anEmptyHostIsRefused() {
        for (tag in listOf("welcome.privacyAgreeButton", "home.addServer", "addServer.type.NAVIDROME")) {
            compose.waitForTag(tag)
            compose.onNodeWithTag(tag).performClick()
        }
        compose.waitForTag("serverConfig.hostField")
        compose.waitUntil(20_000) { compose.onAllNodesWithTag("serverConfig.loadingOverlay").fetchSemanticsNodes().isEmpty() }
        // The keyboard's action key moves on from the address to the port, and from the user to the password.
        compose.onNodeWithTag("serverConfig.hostField").performClick().performImeAction()
        compose.onNodeWithTag("serverConfig.portField").assertIsFocused()
        compose.onNodeWithTag("serverConfig.usernameField").performTextReplacement("admin")
        compose.onNodeWithTag("serverConfig.usernameField").performClick().performImeAction()
        compose.onNodeWithTag("serverConfig.passwordField").assertIsFocused()
        compose.onNodeWithTag("serverConfig.passwordField").performTextReplacement("secret")
        compose.onNodeWithTag("serverConfig.saveButton").performScrollTo().performClick()
        compose.waitForTag("serverConfig.error")
        compose.onNodeWithTag("serverConfig.error").assert(hasText("请输入服务器地址"))
        val core = compose.core
        assertEquals(0, runBlocking { core.servers().list() }.size)
    }
}
