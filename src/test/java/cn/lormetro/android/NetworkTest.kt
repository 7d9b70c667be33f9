package cn.lormetro.android

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import cn.lormetro.android.core.ffi.AddEndpointRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Network changes (J32) and restore by email (J31) from the program's start, over stubs/core and the
// music-server replacement.
@RunWith(RobolectricTestRunner::class)
class NetworkTest : ServerActivityTest() {

    // J32: losing the network shows the app's message; its return re-checks the active server's
    // addresses and switches from its dead primary address to the one that answers.
    @Test
    fun networkLossShowsTheMessageAndItsReturnRefreshesTheActiveServer() = compose.onMainWithServer(server) {
        compose.waitForTag("home.shortcut.songs", unmerged = true)
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val callbacks = shadowOf(connectivity).networkCallbacks.toList()
        callbacks.forEach { it.onLost(network) }
        compose.waitForMessage("网络已断开")
        // Home says its server's lists are the ones loaded before.
        compose.waitForTag("home.offlineBanner")

        // While offline the server's primary address becomes one that doesn't answer.
        runBlocking {
            val servers = compose.core.servers()
            servers.endpoints(servers.activeServer()!!.id).add(AddEndpointRequest("http://127.0.0.1:9", true, false, 0, null, false))
        }
        callbacks.forEach { it.onAvailable(network) }
        compose.waitForMessage("网络已恢复")
        compose.waitForMessage("已切换至可用线路：http://127.0.0.1:${server.port}")
    }

    private fun click(tag: String) {
        compose.waitForTag(tag)
        compose.onNodeWithTag(tag).performClick()
    }

    private fun shownText(tag: String): String {
        compose.waitForTag(tag)
        return compose.onNodeWithTag(tag).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
    }

    // J31: restore by email from the membership page's restore menu; the licence stand-in knows no
    // purchase under the address, so both the code and the restore are refused with the app's messages.
    @Test
    fun restoreByEmailIsRefusedWithItsMessage() {
        click("welcome.privacyAgreeButton")
        click("home.settings")
        click("home.settings.membership")
        click("membership_restore_menu")
        click("membership_restore_email_item")
        compose.waitForTag("membership_restore_email_field")
        compose.onNodeWithTag("membership_restore_email_field").performTextInput("buyer@example.com")
        // A rotation keeps the typed address.
        compose.activityRule.scenario.recreate()
        compose.waitForTag("membership_restore_email_field")
        click("membership_restore_email_send_code")
        assertEquals("发送验证码失败", shownText("membership_restore_email_message"))
        compose.onNodeWithTag("membership_restore_email_code_field").performTextInput("123456")
        // Once the form is edited, the last refusal goes.
        compose.waitIdling { compose.onAllNodesWithTag("membership_restore_email_message").fetchSemanticsNodes().isEmpty() }
        click("membership_restore_email_submit")
        compose.waitIdling {
            compose.onAllNodesWithText("恢复购买失败").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
