package cn.lormetro.android

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J25, J26, J29, J30, J31, J34 from the program's start: each settings page opened from home's
// settings menu, over the graph's view models, the core (stubs/core) and the payment stand-in
// (stubs/payment).
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(tag: String) = compose.waitForTag(tag)

    private fun config(key: String) = compose.coreConfig(key)

    /** From the start: the policy accepted on the welcome screen, then [route]'s page from home's settings menu. */
    private fun openRoute(route: String) {
        waitFor("welcome.privacyAgreeButton")
        compose.onNodeWithTag("welcome.privacyAgreeButton").performClick()
        waitFor("home.settings")
        compose.onNodeWithTag("home.settings").performClick()
        waitFor("home.settings.$route")
        compose.onNodeWithTag("home.settings.$route").performScrollTo().performClick()
    }

    /** [route]'s switch [tag], off at first, turned on: [key] holds true in the core config and the switch shows on. */
    private fun switchIsSaved(route: String, tag: String, key: String) {
        openRoute(route)
        waitFor(tag)
        compose.onNodeWithTag(tag).assertIsOff().performClick()
        compose.waitIdling(10_000) { config(key) == ConfigValue.Bool(true) }
        compose.onNodeWithTag(tag).assertIsOn()
    }

    @Test
    fun personalizationSwitchIsSavedInTheCoreConfig() =
        switchIsSaved("personalization", "personalization_discover_as_home_page_switch", "ui.discover_as_home_page")

    // J26/J33: the playback page's auto-play switch (StartTest starts with it on).
    @Test
    fun autoPlaySwitchIsSavedInTheCoreConfig() =
        switchIsSaved("playback_settings", "settings_auto_play_on_startup_switch", "playback.auto_play_on_startup")

    // J25: with no server the daily recommendation kind can't be saved, and the page says why.
    @Test
    fun dailyRecommendationKindWithoutAServerSaysWhy() {
        openRoute("personalization")
        val selector = "personalization_daily_recommendation_kind_selector"
        waitFor(selector)
        compose.waitIdling { compose.onAllNodes(hasTestTag(selector).and(isEnabled())).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(selector).performScrollTo().performClick()
        waitFor("settings.option")
        compose.onNodeWithText("专辑").performClick()
        waitFor("personalization.status")
    }

    @Test
    fun themeChoiceIsSavedInTheCoreConfig() {
        openRoute("personalization")
        waitFor("personalization_discover_as_home_page_switch")
        compose.onNodeWithText("主题").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("settings.option").fetchSemanticsNodes().size == 3 }
        compose.onNodeWithText("深色").performClick()
        compose.waitIdling(10_000) { config("ui.theme") == ConfigValue.String("dark") }
    }

    @Test
    fun replayGainIsRefusedWithoutMembership() {
        openRoute("replay_gain_settings")
        val tag = "replay_gain_enable_switch"
        waitFor(tag)
        compose.onNodeWithTag(tag).assertIsOff().assertIsNotEnabled().performClick()
        repeat(25) { idleMainLooper() }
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
        compose.waitIdling(10_000) { runCatching { compose.onNodeWithTag("membership_purchase_button").assertIsEnabled() }.isSuccess }
        compose.onNodeWithTag("membership_purchase_button").performClick()
        waitFor("membership_message")
        val message = compose.onNodeWithTag("membership_message").fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
        assertTrue(message, message == "创建订单失败")
        compose.onNodeWithText("未开通会员").assertExists()
    }

    @Test
    fun customApiLyricUrlIsSavedInTheCoreConfig() {
        openRoute("custom_api")
        val url = "http://127.0.0.1:9/lyrics?title={title}"
        waitFor("customApi.lyricUrlField")
        compose.onNodeWithTag("customApi.lyricUrlField").performTextInput(url)
        compose.waitIdling(10_000) { config("custom_api.lyric_url") == ConfigValue.String(url) }
        // The auth header is masked; the cover switches wait for the cover address.
        compose.onNodeWithTag("customApi.authHeaderField").assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.Password))
        compose.onNodeWithTag("customApi.coverAlbumSwitch").performScrollTo().assertIsNotEnabled()
        compose.onNodeWithTag("customApi.coverUrlField").performScrollTo().performTextInput("http://127.0.0.1:9/cover")
        compose.onNodeWithTag("customApi.coverArtistSwitch").performScrollTo().assertIsEnabled()
    }

    @Test
    fun proxyAddressIsSavedInTheCoreConfig() {
        openRoute("network_proxy")
        waitFor("network_proxy_address_field")
        compose.onNodeWithTag("network_proxy_address_field").assert(hasText("代理地址"))
        compose.onNodeWithTag("network_proxy_enabled_switch").performClick()
        compose.onNodeWithTag("network_proxy_address_field").performTextInput("127.0.0.1:7890")
        compose.onNodeWithTag("network_proxy_save_button").performClick()
        compose.waitIdling(10_000) {
            config("network.proxy_enabled") == ConfigValue.Bool(true) &&
                (config("network.proxy_address") as? ConfigValue.String)?.v1?.contains("127.0.0.1:7890") == true
        }
    }

    @Test
    fun restoreByAMadeUpOrderNumberIsRefused() {
        // From the membership page's restore menu, as the first commit reaches the page.
        openRoute("membership")
        waitFor("membership_restore_menu")
        compose.onNodeWithTag("membership_restore_menu").performClick()
        waitFor("membership_restore_order_item")
        compose.onNodeWithTag("membership_restore_order_item").performClick()
        waitFor("membership_restore_order_submit")
        compose.onNode(hasSetTextAction()).performTextInput("LM202612170001")
        compose.onNodeWithTag("membership_restore_order_submit").performClick()
        waitFor("membership_restore_order_message")
        val shown = compose.onNodeWithTag("membership_restore_order_message").fetchSemanticsNode()
            .config[SemanticsProperties.Text].joinToString()
        // The licence stand-in finds no purchase for the order: the app shows its refusal.
        assertEquals("恢复购买失败", shown)
        // Once the number is edited, the refusal goes.
        compose.onNode(hasSetTextAction()).performTextInput("2")
        compose.waitIdling { compose.onAllNodesWithTag("membership_restore_order_message").fetchSemanticsNodes().isEmpty() }
    }
}
