package cn.lormetro.android

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigBatchUpdateRequest
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.RuntimeEnvironment
import cn.lormetro.android.ui.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ReadyState

// J0 and J1 from the program's start: Robolectric creates LormetroApplication from the manifest
// (its graph, the core through stubs/core, the event dispatcher), and MainActivity shows the
// first screen through its own wiring.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun app() = compose.activity.application as LormetroApplication

    private fun waitFor(tag: String) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun coreStartsWithTheAppAndItsConfigChangesReachTheSettings() {
        compose.waitUntil(20_000) { app().lormetroManager.stateHolder.value == ReadyState }
        val settings = app().imageLoader // the graph's SettingsService
        val core = app().lormetroManager.lormetroRef.get()!!
        runBlocking {
            core.config().batchUpdate(ConfigBatchUpdateRequest(listOf(
                ConfigBatchUpdateItem("ui.discover_as_home_page", ConfigValue.Bool(true)))))
        }
        compose.waitUntil(10_000) { settings.settings.value.discoverAsHomePage }
    }

    @Test
    fun welcomeUntilThePolicyIsAcceptedThenMainAlsoAfterARestart() {
        waitFor("welcome.privacyAgreeButton")
        compose.onNodeWithTag("welcome.privacyAgreeButton").performClick()
        // main: with no server configured yet, the home screen asks for one.
        waitFor("home.message")
        assertEquals(0, compose.onAllNodesWithTag("welcome.privacyAgreeButton").fetchSemanticsNodes().size)

        // A restart on the same data dir: the core stops and starts again from its saved config,
        // and a new activity opens main.
        val manager = app().lormetroManager
        val dirs = compose.activity.filesDir.path to compose.activity.cacheDir.path
        runBlocking {
            manager.stop()
            assertTrue(manager.start(dirs.first, dirs.second, RuntimeEnvironment.DEVELOPMENT).isSuccess)
            val saved = manager.lormetroRef.get()!!.config().getMany(listOf("ui.privacy_policy_accepted"))
            assertEquals(ConfigValue.Bool(true), saved!!["ui.privacy_policy_accepted"])
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("home.message")
        }
    }
}
