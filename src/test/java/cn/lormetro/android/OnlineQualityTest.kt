package cn.lormetro.android

import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.lormetro.android.core.ffi.ConfigValue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J27 from the program's start: the online quality page opened from home's settings menu, where a
// mobile quality chosen in its row (the first commit's ComposableSlot kind 10) is saved in the core
// config, and a song then played over the (metered) network streams at that bit rate.
@RunWith(RobolectricTestRunner::class)
class OnlineQualityTest : NowPlayingSteps() {
    @Test
    fun chosenMobileQualityIsSavedAndAskedOfTheStream() = onMain(mobileData = true) {
        for (tag in listOf("home.settings", "home.settings.online_audio_quality", "online_audio_quality_mobile_selector")) {
            waitFor(tag)
            compose.onNodeWithTag(tag).performClick()
        }
        compose.waitIdling(5_000) { compose.onAllNodesWithTag("settings.option").fetchSemanticsNodes().size == 5 }
        compose.onNodeWithText("低（128kbps）").performClick()
        compose.waitIdling(10_000) { compose.coreConfig("network.mobile_online_audio_quality") == ConfigValue.String("low") }

        compose.onNodeWithTag("browse.back").performClick()
        tapFirstSong()
        waitForPlayer()
        val proxy = compose.streamCacheProxy
        compose.waitIdling { proxy.sessions.values.any { "maxBitRate=128&format=mp3&" in it.url } }
    }
}
