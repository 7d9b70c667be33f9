package cn.lormetro.android

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigBatchUpdateRequest
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.ui.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ReadyState

// J30 from the program's start: the custom lyrics/cover API page (opened by its
// "lormetro://custom_api" link, as SettingsTest opens the settings pages) saves what the user types
// into the core config.
@RunWith(RobolectricTestRunner::class)
class SlotTest {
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

    private fun onRoute(route: String, steps: () -> Unit) {
        compose.waitUntil(20_000) { app().lormetroManager.stateHolder.value == ReadyState }
        runBlocking {
            app().lormetroManager.lormetroRef.get()!!.config().batchUpdate(ConfigBatchUpdateRequest(listOf(
                ConfigBatchUpdateItem("ui.privacy_policy_accepted", ConfigValue.Bool(true)))))
        }
        compose.waitUntil(10_000) { app().imageLoader.settings.value.privacyPolicyAccepted }
        val intent = Intent(compose.activity, MainActivity::class.java).setData(Uri.parse("lormetro://$route"))
        ActivityScenario.launch<MainActivity>(intent).use { steps() }
    }

    @Test
    fun customApiLyricUrlIsSavedInTheCoreConfig() = onRoute("custom_api") {
        val url = "http://127.0.0.1:9/lyrics?title={title}"
        waitFor("customApi.lyricUrlField")
        compose.onNodeWithTag("customApi.lyricUrlField").performTextInput(url)
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            config("custom_api.lyric_url") == ConfigValue.String(url)
        }
    }
}
