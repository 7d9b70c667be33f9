package cn.lormetro.android

import android.os.SystemClock
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigBatchUpdateRequest
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.EnqueueRequest
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import cn.lormetro.android.core.ffi.PlaybackTransportKind
import cn.lormetro.android.core.ffi.QueueBuildPlaybackMode
import cn.lormetro.android.core.ffi.QueueEntryKind
import cn.lormetro.android.core.ffi.QueueTrackMetadata
import cn.lormetro.android.core.ffi.ReplaceAllRequest
import cn.lormetro.android.core.ffi.RuntimeEnvironment
import cn.lormetro.android.core.ffi.ServerPasswordLoginRequest
import cn.lormetro.android.core.ffi.ServerType
import cn.lormetro.android.service.PlaybackService
import cn.lormetro.android.ui.MainActivity
import unnamed.snapshot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J0 and J1 from the program's start: Robolectric creates LormetroApplication from the manifest
// (its graph, the core through stubs/core, the event dispatcher), and MainActivity shows the
// first screen through its own wiring.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(tag: String) = compose.waitForTag(tag)

    @Test
    fun coreStartsWithTheAppAndItsConfigChangesReachTheSettings() {
        compose.waitForCore()
        val settings = compose.app.imageLoader // the graph's SettingsService
        val core = compose.core
        runBlocking {
            core.config().batchUpdate(ConfigBatchUpdateRequest(listOf(
                ConfigBatchUpdateItem("ui.discover_as_home_page", ConfigValue.Bool(true)))))
        }
        compose.waitUntil(10_000) { settings.settings.value.discoverAsHomePage }
    }

    @Test
    fun welcomeUntilThePolicyIsAcceptedThenMainAlsoAfterARestart() {
        waitFor("welcome.privacyAgreeButton")
        // The policy it asks to read opens in a browser.
        compose.onNodeWithTag("welcome.privacyPolicyLink").performClick()
        assertEquals("https://lormetro.cn/privacy", shadowOf(compose.activity).nextStartedActivity?.dataString)
        compose.onNodeWithTag("welcome.privacyAgreeButton").performClick()
        // main: with no server configured yet, the home screen asks for one.
        waitFor("home.message")
        assertEquals(0, compose.onAllNodesWithTag("welcome.privacyAgreeButton").fetchSemanticsNodes().size)

        // A restart on the same data dir: the core stops and starts again from its saved config,
        // and a new activity opens main.
        val manager = compose.app.lormetroManager
        val dirs = compose.activity.filesDir.path to compose.activity.cacheDir.path
        runBlocking {
            manager.stop()
            assertTrue(manager.start(dirs.first, dirs.second, RuntimeEnvironment.DEVELOPMENT).isSuccess)
            val saved = manager.lormetroRef.get()!!.config().getMany(listOf("ui.privacy_policy_accepted", "network.use_mobile_data"))
            assertEquals(ConfigValue.Bool(true), saved!!["ui.privacy_policy_accepted"])
            // Accepting the policy allows no play over mobile data: the player still asks first.
            assertEquals(ConfigValue.Bool(false), saved["network.use_mobile_data"])
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("home.message")
        }
    }
    // J33: the core keeps the queue under the data dir; after a restart the playback bar shows the
    // last track, and with auto-play on start-up the prompt plays it on.
    @Test
    fun lastQueueIsRestoredAfterARestartAndAutoPlayPlaysIt() {
        val server = MusicServerProcess()
        try {
            val port = server.port
            val tracks = catalog("track")
            val track = tracks.first()
            compose.waitForCore()
            val manager = compose.app.lormetroManager
            val player = compose.player
            runBlocking {
                manager.lormetroRef.get()!!.config().batchUpdate(ConfigBatchUpdateRequest(listOf(
                    ConfigBatchUpdateItem("ui.privacy_policy_accepted", ConfigValue.Bool(true)),
                    ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true)),
                    ConfigBatchUpdateItem("playback.auto_play_on_startup", ConfigValue.Bool(true)))))
                manager.lormetroRef.get()!!.servers().loginWithPassword(ServerPasswordLoginRequest(
                    ServerType.NAVIDROME, null, null, false, "http://127.0.0.1:$port", "admin", "secret"))
            }
            val last = ActivityScenario.launch(MainActivity::class.java).use {
                val launched = SystemClock.uptimeMillis()
                waitFor("home.shortcut.songs")
                compose.onNodeWithTag("home.shortcut.songs").performClick()
                waitFor("tracks.list")
                compose.onNodeWithTag("tracks.list").performScrollToNode(hasTestTag("tracks.item.${track[1]}"))
                compose.onNodeWithTag("tracks.item.${track[1]}").performClick()
                compose.waitIdling { player.runtimeStateReader.value?.trackId == track[1] }
                // Started while the start-up lookup (up to 5 s) still waited, the song isn't offered as
                // the last one. The clock moves on in steps, each poll's answer coming meanwhile.
                compose.waitIdling { Thread.sleep(2); SystemClock.uptimeMillis() - launched > 8_000 }
                assertEquals(0, compose.onAllNodesWithTag("startup.autoPlayConfirmButton").fetchSemanticsNodes().size)
                compose.onNodeWithTag("player.barArtwork").performClick()
                waitFor("player.playPauseButton")
                compose.onNodeWithTag("player.playPauseButton").performClick()
                compose.waitIdling { player.runtimeStateReader.value?.status == HostPlaybackRuntimeStatus.PAUSED }
                // The short tones may have moved the queue on before the pause: the last track is the paused one.
                player.runtimeStateReader.value!!.trackId
            }
            val dirs = compose.activity.filesDir.path to compose.activity.cacheDir.path
            runBlocking {
                manager.stop()
                assertTrue(manager.start(dirs.first, dirs.second, RuntimeEnvironment.DEVELOPMENT).isSuccess)
            }
            ActivityScenario.launch(MainActivity::class.java).use {
                // The bar shows the restored queue's track, by title or, for a song with lyrics, by
                // its lines: the paused one, or its neighbour when the core's queue and the player
                // were a switch apart (the host confirms a switch to the core asynchronously).
                val restored = tracks.drop(maxOf(0, tracks.indexOfFirst { it[1] == last } - 1)).take(3)
                val texts = restored.flatMap { listOf(it[2]) + it[8].split('|').filter(String::isNotEmpty).map { l -> l.substringAfter("] ") } }
                compose.waitIdling { texts.any { t -> compose.onAllNodes(hasText(t, substring = true) and
                    hasAnyAncestor(hasTestTag("player.bar")), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() } }
                waitFor("startup.autoPlayConfirmButton")
                val services = { generateSequence { shadowOf(compose.app).nextStartedService }.map { it.component?.className }.toList() }
                services()
                compose.onNodeWithTag("startup.autoPlayConfirmButton").performClick()
                compose.waitIdling { player.runtimeStateReader.value?.status == HostPlaybackRuntimeStatus.PLAYING }
                // With the playback service, for the notification and the media session.
                assertTrue(PlaybackService::class.java.name in services())
            }
            // The app opened again while the song plays on offers nothing.
            ActivityScenario.launch(MainActivity::class.java).use {
                waitFor("player.bar")
                Thread.sleep(1_000)
                compose.waitForIdle()
                assertEquals(0, compose.onAllNodesWithTag("startup.autoPlayConfirmButton").fetchSemanticsNodes().size)
            }
        } finally {
            server.stop()
        }
    }

    // J33/J18: a queue the core restored from an earlier run, which the player has not loaded yet,
    // saved at its song's end: now playing shows where ▶ starts (0:00), ⏭ before any play moves on
    // to the next song, and ▶ then plays that one.
    @Test
    fun nextOnARestoredQueueBeforeAnyPlayGoesToTheNextSong() {
        val server = MusicServerProcess()
        try {
            val tracks = catalog("track").take(3).map { it[1] }
            val endSecs = catalog("track").first()[6].toLong()
            compose.onMainWithServer(server, ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true)), before = { core ->
                val serverId = core.servers().list().single().id
                val first = QueueTrackMetadata("", null, null, emptyList(), null, null, null, endSecs * 1000, null, false, null, null, null, null, false, "")
                core.queue().replaceAll(ReplaceAllRequest(tracks.mapIndexed { i, id ->
                    EnqueueRequest(id, serverId, QueueEntryKind.TRACK, PlaybackTransportKind.REMOTE_STREAM, null, first.takeIf { i == 0 })
                }, 0, QueueBuildPlaybackMode.SEQUENTIAL))
                core.queue().updatePlaybackPosition(endSecs.toDouble())
            }) {
                val player = compose.player
                waitFor("player.barArtwork")
                compose.onNodeWithTag("player.barArtwork").performClick()
                waitFor("player.nextButton")
                compose.onNodeWithTag("player.positionText").assertTextEquals("0:00")
                compose.onNodeWithTag("player.nextButton").performClick()
                compose.waitIdling { runBlocking { compose.core.snapshot() }.currentItem?.trackId == tracks[1] }
                compose.onNodeWithTag("player.playPauseButton").performClick()
                compose.waitIdling { player.runtimeStateReader.value?.let { it.trackId == tracks[1] && it.status == HostPlaybackRuntimeStatus.PLAYING } == true }
            }
        } finally {
            server.stop()
        }
    }
}
