/*
 * Walks a logged-in app from the songs list through one song's action sheet to its download
 * button, asserts the message shown, dismisses it and goes back home. The downloads page is then
 * checked empty on its first tab and on its offline tab.
 */
package cn.lormetro.android

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J23 from the program's start: downloads are for members only, and the licence stand-in never grants one.
@RunWith(RobolectricTestRunner::class)
class DownloadTest : ServerActivityTest() {
    private fun waitFor(tag: String) = compose.waitForTag(tag, unmerged = true)

    // The song's download action shows the membership message, and nothing shows up in downloads.
    @Test
    fun downloadWithoutMembershipShowsTheMessageAndQueuesNothing() = compose.onMainWithServer(server) { scenario ->
        val track = catalog("track").first()[1]
        waitFor("home.shortcut.songs")
        compose.onNodeWithTag("home.shortcut.songs").performClick()
        waitFor("tracks.list")
        // The list is lazy, so scrolling first composes the row before its button is looked up.
        compose.onNodeWithTag("tracks.list").performScrollToNode(hasTestTag("tracks.item.$track"))
        // Every row has a more button with the same tag, and the ancestor match picks this song's.
        compose.onNode(hasTestTag("trackAction.moreButton") and hasAnyAncestor(hasTestTag("tracks.item.$track")),
            useUnmergedTree = true).performClick()
        waitFor("trackAction.downloadButton")
        compose.onNodeWithTag("trackAction.downloadButton", useUnmergedTree = true).performClick()
        waitFor("trackAction.downloadMessage")
        compose.onNodeWithTag("trackAction.downloadMessage", useUnmergedTree = true).assert(hasText("此功能需要开通会员"))

        compose.onNodeWithTag("trackAction.downloadMessage.ok", useUnmergedTree = true).performClick()
        // The back press leaves the songs list for home, where the downloads shortcut is.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("home.shortcut.downloads")
        compose.onNodeWithTag("home.shortcut.downloads").performClick()
        waitFor("download.empty")
        // Each tab has its own empty state, so the offline one is checked on its own.
        compose.onNodeWithTag("download.tab.offline").performClick()
        waitFor("download.offlineEmpty")
    }
}
