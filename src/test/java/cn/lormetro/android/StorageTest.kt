package cn.lormetro.android

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.performClick
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J28 from the program's start: the storage page opened from home's settings menu; a chosen
// cache size limit is saved in the core config (stubs/core).
@RunWith(RobolectricTestRunner::class)
class StorageTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(tag: String) = compose.waitForTag(tag)

    @Test
    fun chosenMaxSizeIsSavedInTheCoreConfig() {
        for (tag in listOf("welcome.privacyAgreeButton", "home.settings", "home.settings.storage_management")) {
            waitFor(tag)
            compose.onNodeWithTag(tag).performClick()
        }
        // Unset, the limit is the smallest size the page offers, and the page shows it chosen.
        waitFor("storage.maxSize.2")
        compose.onNodeWithTag("storage.maxSize.2").assertIsSelected()
        compose.onNodeWithTag("storage.maxSize.8").performClick()
        compose.waitIdling(10_000) { compose.coreConfig("cache.max_bytes") == ConfigValue.I64(8L shl 30) }
    }
}
