package cn.lormetro.android

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J27 from the program's start: the online quality page opened from home's settings menu, where a
// mobile quality chosen in its row (the first commit's ComposableSlot kind 10) is saved in the core
// config.
@RunWith(RobolectricTestRunner::class)
class OnlineQualityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(tag: String) = compose.waitForTag(tag)

    @Test
    fun chosenMobileQualityIsSavedInTheCoreConfig() {
        for (tag in listOf("welcome.privacyAgreeButton", "home.settings", "home.settings.online_audio_quality",
            "online_audio_quality_mobile_selector")) {
            waitFor(tag)
            compose.onNodeWithTag(tag).performClick()
        }
        compose.waitIdling(5_000) { compose.onAllNodesWithTag("settings.option").fetchSemanticsNodes().size == 5 }
        compose.onNodeWithText("低（128kbps）").performClick()
        compose.waitIdling(10_000) { compose.coreConfig("network.mobile_online_audio_quality") == ConfigValue.String("low") }
    }
}
