package cn.lormetro.android

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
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
import unnamed.ReadyState

// J25/J26 from the program's start: a settings page opened in a new activity (by its
// "lormetro://<route>" link), changed through its first-commit rows, and saved in the core config.
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun app() = compose.activity.application as LormetroApplication

    private fun waitFor(tag: String) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    private fun config(key: String) = runBlocking {
        app().lormetroManager.lormetroRef.get()!!.config().getMany(listOf(key))!![key]
    }

    /** With the policy accepted, runs [steps] in a new activity showing [route]. */
    private fun onRoute(route: String, steps: () -> Unit) {
        compose.waitUntil(20_000) { app().lormetroManager.stateHolder.value == ReadyState }
        runBlocking {
            app().lormetroManager.lormetroRef.get()!!.config().batchUpdate(ConfigBatchUpdateRequest(listOf(
                ConfigBatchUpdateItem("ui.privacy_policy_accepted", ConfigValue.Bool(true)))))
        }
        // The new activity's start screen reads the settings: wait until they show the policy
        // accepted, so it starts at main (a later switch from welcome would drop the deep link).
        compose.waitUntil(10_000) { app().imageLoader.settings.value.privacyPolicyAccepted }
        val intent = Intent(compose.activity, MainActivity::class.java)
            .setData(Uri.parse("lormetro://$route"))
        ActivityScenario.launch<MainActivity>(intent).use { steps() }
    }

    @Test
    fun personalizationSwitchIsSavedInTheCoreConfig() = onRoute("personalization") {
        val tag = "personalization_discover_as_home_page_switch"
        waitFor(tag)
        compose.onNodeWithTag(tag).assertIsOff()
        compose.onNodeWithTag(tag).performClick()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            config("ui.discover_as_home_page") == ConfigValue.Bool(true)
        }
        compose.onNodeWithTag(tag).assertIsOn()
    }

    @Test
    fun themeChoiceIsSavedInTheCoreConfig() = onRoute("personalization") {
        waitFor("personalization_discover_as_home_page_switch")
        compose.onNodeWithText("主题").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("settings.option").fetchSemanticsNodes().size == 3 }
        compose.onNodeWithText("深色").performClick()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            config("ui.theme") == ConfigValue.String("dark")
        }
    }

    @Test
    fun replayGainIsRefusedWithoutMembership() = onRoute("replay_gain_settings") {
        val tag = "replay_gain_enable_switch"
        waitFor(tag)
        compose.onNodeWithTag(tag).assertIsOff().assertIsNotEnabled()
        compose.onNodeWithTag(tag).performClick()
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS) }
        compose.onNodeWithTag(tag).assertIsOff()
        val stored = config("playback.replaygain_enabled")
        assertTrue("stored: $stored", stored == null || stored == ConfigValue.Bool(false))
    }
}
