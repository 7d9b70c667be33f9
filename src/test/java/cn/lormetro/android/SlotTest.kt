package cn.lormetro.android

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import androidx.window.core.layout.WindowSizeClass
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.ui.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppNavHost
import unnamed.ComposeUtils
import unnamed.PlaybackQueueViewModel
import unnamed.ReadyState

// J30 in the running activity. No screen of the first commit navigates to the custom API page, so
// the test shows the app's navigation graph started at "custom_api" (as SettingsTest does), with
// the graph's view models and the core (stubs/core).
@RunWith(RobolectricTestRunner::class)
class SlotTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun app() = compose.activity.application as LormetroApplication

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)

    private fun config(key: String) = runBlocking {
        app().lormetroManager.lormetroRef.get()!!.config().getMany(listOf(key))!![key]
    }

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
    fun customApiLyricUrlIsSavedInTheCoreConfig() {
        openRoute("custom_api")
        val url = "http://127.0.0.1:9/lyrics?title={title}"
        compose.waitUntil(20_000) { idle(); compose.onAllNodesWithTag("customApi.lyricUrlField").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("customApi.lyricUrlField").performTextInput(url)
        compose.waitUntil(10_000) { idle(); config("custom_api.lyric_url") == ConfigValue.String(url) }
    }
}
