package cn.lormetro.android

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performTextReplacement
import android.net.ConnectivityManager
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.nio.file.Paths
import cn.lormetro.android.ui.MainActivity
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import cn.lormetro.android.core.ffi.PlaybackMode
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.snapshot

// J5 from the program's start: a local-folder server added through the add-server form, whose
// scan card (the first commit's ComposableSlot kind 14) scans a folder the test writes; the songs
// list then shows the folder's audio files with their details, and a song tapped there plays from
// its file (the bar and the notification name its folder) and shows no lyrics (it has no server
// to ask), repeats when set to, and plays again after the queue's end; with albums as the daily
// kind, Discover picks none of a folder, and without a network home shows no offline banner.
@RunWith(RobolectricTestRunner::class)
class LocalFolderTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(tag: String) = compose.waitForTag(tag)

    private fun back() = compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /** Scans [folder] from the server page and waits for its counts: 3 files processed, [added] songs added. */
    private fun scan(folder: File, added: Int) {
        compose.onNodeWithTag("serverManagement.scanRootPathInput").performScrollTo().performTextReplacement(folder.path)
        compose.onNodeWithTag("serverManagement.scanStartButton").performScrollTo().performClick()
        compose.waitIdling {
            compose.onAllNodesWithText("\u5df2\u5904\u7406 3 \u4e2a\u6587\u4ef6\uff0c\u5df2\u6dfb\u52a0 $added \u9996\u6b4c\u66f2")
                .fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** A [seconds]-long silent PCM WAV (8 kHz, mono, 16 bit). */
    private fun writeWav(file: File, seconds: Int) {
        val data = 8000 * 2 * seconds
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        file.writeBytes(header.array() + ByteArray(data))
    }

    @Test
    fun localFolderScanListsTheFolderFiles() {
        // Typed as a path from the working folder, beside a hidden "._" file that is no song.
        val folder = Files.createTempDirectory(Paths.get("target"), "lormetro-scan").toFile()
        val titles = listOf("Morning Tone", "Evening Tone")
        titles.forEachIndexed { i, title -> writeWav(File(folder, "$title.wav"), (i + 1) * 2) }
        File(folder, "notes.txt").writeText("not audio")
        File(folder, "._Morning Tone.wav").writeBytes(ByteArray(4096))
        // The local server is added through the add-server form: its save opens the server's page.
        for (tag in listOf("welcome.privacyAgreeButton", "home.addServer")) {
            waitFor(tag)
            compose.onNodeWithTag(tag).performClick()
        }
        waitFor("addServer.type.LOCALFILE")
        compose.onNodeWithTag("addServer.type.LOCALFILE").performScrollTo().performClick()
        waitFor("serverConfig.saveButton")
        compose.waitIdling { compose.onAllNodesWithTag("serverConfig.loadingOverlay").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("serverConfig.saveButton").performScrollTo().performClick()
        waitFor("serverManagement.scanRootPathInput")
        // Its page names its type as the add-server form does.
        compose.onNodeWithTag("serverDetail.serverType").assert(hasText("本地文件"))
        // A folder has no network address to add (服务器线路 is for servers).
        compose.onNodeWithTag("serverManagement.endpointsButton").assertDoesNotExist()
        scan(folder, added = 2)
        // Another folder typed has not been scanned: the last scan's counts go.
        compose.onNodeWithTag("serverManagement.scanRootPathInput").performTextReplacement(folder.parent)
        compose.onNodeWithText("\u5df2\u5904\u7406 3", substring = true).assertDoesNotExist()
        compose.onNodeWithTag("serverManagement.doneButton").performScrollTo().performClick()
        waitFor("home.shortcut.songs")
        compose.onNodeWithTag("home.shortcut.songs").performClick()
        waitFor("tracks.list")
        for (title in titles) {
            compose.waitIdling { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        }
        // Its detail is the scanned file's; it has no server to ask.
        compose.onAllNodes(hasTestTag("trackAction.moreButton"), useUnmergedTree = true).onFirst().performClick()
        waitFor("trackAction.viewTrackDetailButton")
        compose.onNodeWithTag("trackAction.viewTrackDetailButton", useUnmergedTree = true).performClick()
        compose.waitForTag("trackDetail.title", unmerged = true)
        compose.onNodeWithTag("trackDetail.title", useUnmergedTree = true).assert(hasText(titles[1]))
        back()
        // A scanned song plays from its file, and shows that it has no lyrics.
        compose.onNodeWithText("Evening Tone").performClick()
        val player = compose.player
        compose.waitIdling { player.runtimeStateReader.value.let { it != null && it.errorCode == null && it.positionMs > 0 } }
        waitFor("player.barArtwork")
        // The bar's line under the title: a file has no artist, so its album (the folder) alone.
        compose.onNodeWithTag("player.artistName", useUnmergedTree = true).assert(hasText(folder.name))
        // J19: and so does the notification's, once only (no album beside the app's name).
        compose.startedPlaybackService()
        compose.waitIdling {
            compose.playbackNotifications()
                .any { it.extras.getCharSequence("android.text")?.toString() == folder.name && it.extras.getCharSequence("android.subText") == null }
        }
        compose.onNodeWithTag("player.barArtwork").performClick()
        waitFor("player.lyricsTab")
        compose.onNodeWithTag("player.lyricsTab").performClick()
        waitFor("player.lyricsEmpty")
        // J20: set on the queue sheet to repeat the one song, the song starts again at each of its
        // ends (its window is the same each time), instead of going on or stopping.
        val state = player.runtimeStateReader
        val song = state.value!!.trackId
        compose.onNodeWithTag("player.queueButton").performClick()
        for (mode in listOf(PlaybackMode.SHUFFLE, PlaybackMode.SINGLE_LOOP)) {
            waitFor("queue.modeButton")
            compose.onNodeWithTag("queue.modeButton").performClick()
            compose.waitIdling { runBlocking { compose.core.snapshot() }.playbackMode == mode }
        }
        // Each position seen is the song's: the player never goes on to the other one.
        val position = { state.value.also { check(it == null || it.trackId == song) }?.positionMs }
        repeat(3) {
            compose.waitIdling { (position() ?: 0) > 1000 }
            compose.waitIdling { (position() ?: 1000) < 1000 }
        }
        // Back in order, the queue plays on to its end (the folder's last song); ▶ then plays that
        // song again from its file, whose window is the same as before (the engine's last one).
        compose.onNodeWithTag("queue.modeButton").performClick()
        compose.waitIdling { runBlocking { compose.core.snapshot() }.playbackMode == PlaybackMode.SEQUENTIAL }
        compose.waitIdling(30_000) { state.value?.status in listOf(HostPlaybackRuntimeStatus.COMPLETED, HostPlaybackRuntimeStatus.STOPPED) }
        compose.onNodeWithTag("player.playPauseButton").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitIdling { state.value?.let { it.status in listOf(HostPlaybackRuntimeStatus.PLAYING, HostPlaybackRuntimeStatus.PROGRESS) && it.positionMs > 0 } == true }

        // J5: scanned again from home's server page once the playing song's file has gone, the
        // other song is found again, none added; the playing song's page (J11) says it is not found.
        for (tag in listOf("tracks.list", "home.manageServer")) {
            back()
            waitFor(tag)
        }
        val playing = compose.onNodeWithTag("player.trackName", useUnmergedTree = true).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
        File(folder, "$playing.wav").renameTo(File(folder, "$playing.txt"))
        compose.onNodeWithTag("home.manageServer").performClick()
        waitFor("serverManagement.scanRootPathInput")
        scan(folder, added = 0)
        back()
        waitFor("player.barArtwork")
        compose.onNodeWithTag("player.barArtwork").performClick()
        waitFor("player.trackName")
        compose.onNodeWithTag("player.trackName").performClick()
        compose.waitForTag("trackDetail.error", unmerged = true)
        compose.onNodeWithTag("trackDetail.retryButton", useUnmergedTree = true).assertExists()

        // J25 then J8: with albums chosen as the daily kind, a folder, which has no albums, gets
        // none today, and Discover and the daily page say so in albums.
        back()
        waitFor("home.library")
        compose.chooseDailyKind("专辑")
        waitFor("home.tab.discover")
        compose.onNodeWithTag("home.tab.discover").performClick()
        waitFor("discover.daily")
        compose.onNodeWithTag("discover.daily").assert(hasText("今天为你挑选了 0 张专辑", substring = true)).performClick()
        waitFor("daily.empty")
        compose.onNodeWithTag("daily.empty").assert(hasText("今天还没有推荐的专辑"))

        // J32: without a network, home doesn't call a folder's lists the ones loaded before.
        back()
        waitFor("home.tab.home")
        compose.onNodeWithTag("home.tab.home").performClick()
        waitFor("home.library")
        val connectivity = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onLost(network) }
        compose.waitForMessage("网络已断开")
        compose.onNodeWithTag("home.offlineBanner").assertDoesNotExist()
    }
}
