package cn.lormetro.android

import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import androidx.window.core.layout.WindowSizeClass
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ActivityScenario
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigBatchUpdateRequest
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import cn.lormetro.android.core.ffi.ServerPasswordLoginRequest
import cn.lormetro.android.core.ffi.ServerType
import cn.lormetro.android.ui.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppNavHost
import unnamed.ComposeUtils
import unnamed.PlaybackQueueViewModel
import unnamed.ReadyState

// ComposableContentLambda's pages from the program's start: the proxy form (J29), restore by order
// (J31) and a playlist's play button (J15).
@RunWith(RobolectricTestRunner::class)
class CclTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val server = ProcessBuilder("java", "stubs/server/MusicServer.java", "--port", "0",
        "--catalog", "stubs/server/catalog.tsv", "--user", "admin", "--password", "secret").start()

    @After
    fun stopServer() = server.destroy()

    private fun app() = compose.activity.application as LormetroApplication

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)

    private fun waitFor(tag: String) = compose.waitUntil(20_000) {
        idle()
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    private fun config(key: String) = runBlocking {
        app().lormetroManager.lormetroRef.get()!!.config().getMany(listOf(key))!![key]
    }

    /** Accepts the policy, logs a server in, then runs [steps] in a new activity on main (BrowseTest's way). */
    private fun onMainWithServer(vararg settings: ConfigBatchUpdateItem, steps: () -> Unit) {
        compose.waitUntil(20_000) { app().lormetroManager.stateHolder.value == ReadyState }
        runBlocking {
            val core = app().lormetroManager.lormetroRef.get()!!
            core.config().batchUpdate(ConfigBatchUpdateRequest(listOf(
                ConfigBatchUpdateItem("ui.privacy_policy_accepted", ConfigValue.Bool(true))) + settings))
            val port = server.inputStream.bufferedReader().readLine().removePrefix("LISTENING ").trim()
            core.servers().loginWithPassword(ServerPasswordLoginRequest(
                ServerType.NAVIDROME, null, null, false, "http://127.0.0.1:$port", "admin", "secret"))
        }
        ActivityScenario.launch<MainActivity>(Intent(compose.activity, MainActivity::class.java)).use { steps() }
    }

    /**
     * Shows the app's navigation graph started at [route] once the core is up (SettingsTest's way:
     * no bound screen of the first commit navigates to the settings pages).
     */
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
    fun proxyAddressIsSavedInTheCoreConfig() {
        openRoute("network_proxy")
        waitFor("network_proxy_address_field")
        compose.onNodeWithTag("network_proxy_enabled_switch").performClick()
        compose.onNodeWithTag("network_proxy_address_field").performTextInput("127.0.0.1:7890")
        compose.onNodeWithTag("network_proxy_save_button").performClick()
        compose.waitUntil(10_000) {
            idle()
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
    }

    @Test
    fun aPlaylistsPlayButtonPlaysIt() = onMainWithServer(ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true))) {
        val playlist = File("stubs/server/catalog.tsv").readLines().map { it.split('\t') }.first { it[0] == "playlist" }
        waitFor("home.library")
        compose.waitUntil(20_000) {
            idle()
            runCatching { compose.onNodeWithTag("home.library").performScrollToNode(hasTestTag("home.playlist." + playlist[1])) }.isSuccess
        }
        compose.onNodeWithTag("home.playlist." + playlist[1]).performClick()
        waitFor("playlistDetail.playButton")
        val played = java.util.concurrent.CopyOnWriteArrayList<HostPlaybackRuntimeState>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch {
            app().settingsStore.runtimeStateReader.collect { it?.let(played::add) }
        }
        compose.onNodeWithTag("playlistDetail.playButton").performClick()
        val trackIds = playlist[6].split(',')
        compose.waitUntil(30_000) {
            idle()
            played.any { it.trackId in trackIds && it.positionMs > 0 && it.status != HostPlaybackRuntimeStatus.ERROR }
        }
        watch.cancel()
    }
}
