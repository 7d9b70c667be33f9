package cn.lormetro.android

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import androidx.window.core.layout.WindowSizeClass
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigBatchUpdateRequest
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.ui.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppNavHost
import unnamed.ComposeUtils
import unnamed.PlaybackQueueViewModel
import unnamed.PlaybackSettingsSection
import unnamed.ReadyState

// J25/J26/J31/J34 in the running activity. No screen of the first commit navigates to the settings
// pages (their settings page has no body or route), so each test shows the app's own navigation
// graph started at the page (or the playback settings section) in the activity, with its graph's
// view models, the core (stubs/core) and the payment stand-in (stubs/payment).
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun app() = compose.activity.application as LormetroApplication

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)

    private fun waitFor(tag: String) = compose.waitUntil(20_000) {
        idle()
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    private fun config(key: String) = runBlocking {
        app().lormetroManager.lormetroRef.get()!!.config().getMany(listOf(key))!![key]
    }

    /** Shows the app's navigation graph started at [route] once the core is up. */
    private fun openRoute(route: String) {
        compose.waitUntil(20_000) { app().lormetroManager.stateHolder.value == ReadyState }
        compose.runOnUiThread {
            compose.activity.setContent {
                MaterialTheme {
                    val owner = LocalViewModelStoreOwner.current!!
                    val queue = viewModel<PlaybackQueueViewModel>(viewModelStoreOwner = owner, factory = ComposeUtils.l(owner, currentComposer))
                    AppNavHost(WindowSizeClass.compute(411f, 891f), rememberNavController(), queue, false, route)
                }
            }
        }
    }

    @Test
    fun personalizationSwitchIsSavedInTheCoreConfig() {
        openRoute("personalization")
        val tag = "personalization_discover_as_home_page_switch"
        waitFor(tag)
        compose.onNodeWithTag(tag).assertIsOff().performClick()
        compose.waitUntil(10_000) { idle(); config("ui.discover_as_home_page") == ConfigValue.Bool(true) }
        compose.onNodeWithTag(tag).assertIsOn()
    }

    @Test
    fun themeChoiceIsSavedInTheCoreConfig() {
        openRoute("personalization")
        waitFor("personalization_discover_as_home_page_switch")
        compose.onNodeWithText("主题").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("settings.option").fetchSemanticsNodes().size == 3 }
        compose.onNodeWithText("深色").performClick()
        compose.waitUntil(10_000) { idle(); config("ui.theme") == ConfigValue.String("dark") }
    }

    @Test
    fun replayGainIsRefusedWithoutMembership() {
        openRoute("replay_gain_settings")
        val tag = "replay_gain_enable_switch"
        waitFor(tag)
        compose.onNodeWithTag(tag).assertIsOff().assertIsNotEnabled().performClick()
        repeat(25) { idle() }
        compose.onNodeWithTag(tag).assertIsOff()
        val stored = config("playback.replaygain_enabled")
        assertTrue("stored: $stored", stored == null || stored == ConfigValue.Bool(false))
    }

    @Test
    fun aboutShowsTheVersion() {
        openRoute("about")
        waitFor("settings_about_privacy_policy_button")
        compose.onNodeWithText("Lormetro (1.0.0)").assertExists()
    }

    @Test
    fun membershipShowsNoMembershipAndAPurchaseIsRefused() {
        openRoute("membership")
        waitFor("membership_status")
        compose.onNodeWithText("未开通会员").assertExists()
        // The core's product loads; buying it fails: the licence stand-in creates no order.
        waitFor("membership_purchase_button")
        compose.waitUntil(10_000) { idle(); runCatching { compose.onNodeWithTag("membership_purchase_button").assertIsEnabled() }.isSuccess }
        compose.onNodeWithTag("membership_purchase_button").performClick()
        waitFor("membership_message")
        val message = compose.onNodeWithTag("membership_message").fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
        assertTrue(message, message == "创建订单失败")
        compose.onNodeWithText("未开通会员").assertExists()
    }

    @Test
    fun playbackSettingsSwitchIsSavedInTheCoreConfig() {
        compose.waitUntil(20_000) { app().lormetroManager.stateHolder.value == ReadyState }
        compose.runOnUiThread {
            compose.activity.setContent { MaterialTheme { PlaybackSettingsSection(rememberNavController()) } }
        }
        val tag = "settings_auto_play_on_startup_switch"
        waitFor(tag)
        compose.onNodeWithTag(tag).assertIsOff().performClick()
        compose.waitUntil(10_000) { idle(); config("playback.auto_play_on_startup") == ConfigValue.Bool(true) }
        compose.onNodeWithTag(tag).assertIsOn()
    }
}
