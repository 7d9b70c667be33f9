package cn.lormetro.android

import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.rules.ActivityScenarioRule
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigBatchUpdateRequest
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.ServerPasswordLoginRequest
import cn.lormetro.android.core.ffi.ServerType
import cn.lormetro.android.service.PlaybackService
import cn.lormetro.android.ui.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponentGraph
import unnamed.ReadyState
import unnamed.StreamCacheProxy

// What the tests of server jobs share: the music-server replacement on a free loopback port, its
// catalog, and main opened with that server logged in through the app's core.

typealias MainRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** A test of the running activity with the music-server replacement started for it, stopped after each test. */
abstract class ServerActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    protected val server = MusicServerProcess()

    @After
    fun stopServer() = server.stop()
}

/**
 * stubs/server with the shipped catalog (or a test's own [catalog] file) and the user admin/secret,
 * on a free port unless [requestedPort] is given; [port] is its first output line.
 */
class MusicServerProcess(catalog: String = "stubs/server/catalog.tsv", requestedPort: String = "0") {
    private val process = ProcessBuilder("java", "stubs/server/MusicServer.java", "--port", requestedPort,
        "--catalog", catalog, "--user", "admin", "--password", "secret").start()

    val port: String by lazy { process.inputStream.bufferedReader().readLine().removePrefix("LISTENING ").trim() }

    /** Stops the server and waits for its end, so that its port refuses at once. */
    fun stop() { process.destroy(); process.waitFor() }

    /** Runs [steps] with the server's process paused, so that requests wait unanswered until they end. */
    fun paused(steps: () -> Unit) {
        val signal = { name: String -> ProcessBuilder("sh", "-c", "kill -$name ${process.pid()}").start().waitFor() }
        signal("STOP")
        try { steps() } finally { signal("CONT") }
    }

    /** Whether bytes wait unread on a socket of the server's port: a request sent to it while it is [paused]. */
    fun requestWaiting() = listOf("/proc/net/tcp", "/proc/net/tcp6").flatMap { File(it).readLines().drop(1) }
        .map { it.trim().split(Regex("\\s+")) }
        .any { it[1].substringAfterLast(':').toInt(16) == port.toInt() && it[4].substringAfter(':').toLong(16) > 0 }

    /** Runs [steps] with a stopped server back on its port (listening once its first line came), stopped after them. */
    fun backOnItsPort(steps: () -> Unit) {
        val back = MusicServerProcess(requestedPort = port)
        try {
            back.port
            steps()
        } finally {
            back.stop()
        }
    }
}

/** The catalog's rows of [kind] (album, artist, track, playlist, radio, ...), split into fields. */
fun catalog(kind: String) = File("stubs/server/catalog.tsv").readLines().map { it.split('\t') }.filter { it[0] == kind }

/** Runs the main looper's tasks due in the next 20 ms of Robolectric's clock. */
fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)

/** Waits up to [timeoutMillis] for [condition], idling the main looper between checks. */
fun MainRule.waitIdling(timeoutMillis: Long = 20_000, condition: () -> Boolean) = waitUntil(timeoutMillis) {
    idleMainLooper()
    condition()
}

/** Waits for a node tagged [tag], idling the main looper meanwhile. */
fun MainRule.waitForTag(tag: String, unmerged: Boolean = false) = waitIdling {
    onAllNodesWithTag(tag, useUnmergedTree = unmerged).fetchSemanticsNodes().isNotEmpty()
}

/** Waits for the app's message [text], in steps of 100 ms: the bus shows its messages one after the other, each for seconds. */
fun MainRule.waitForMessage(text: String) = waitUntil(30_000) {
    shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
}

/** From home, chooses [kind] (歌曲 or 专辑) as the daily recommendation's on 设置 → 个性化, and goes back. */
fun MainRule.chooseDailyKind(kind: String) {
    for (tag in listOf("home.settings", "home.settings.personalization")) {
        waitForTag(tag)
        onNodeWithTag(tag).performClick()
    }
    val selector = "personalization_daily_recommendation_kind_selector"
    // Enabled once the library's kind is read.
    waitIdling { onAllNodes(hasTestTag(selector).and(isEnabled())).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithTag(selector).performClick()
    waitForTag("settings.option")
    onNodeWithText(kind).performClick()
    waitIdling { onAllNodes(hasTestTag(selector).and(hasText(kind))).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithTag("browse.back").performClick()
}

/** The notifications the playback service has posted. */
fun MainRule.playbackNotifications() =
    shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.filter { it.channelId == PlaybackService.CHANNEL_ID }

/** Creates the playback service the app started last, as the system would. */
fun MainRule.startedPlaybackService(): PlaybackService {
    val started = generateSequence { shadowOf(app).nextStartedService }
        .lastOrNull { it.component?.className == PlaybackService::class.java.name }
    assertNotNull("the playback service was not started", started)
    return Robolectric.buildService(PlaybackService::class.java, started).create().get()
}

/** Nodes whose test tag starts with [prefix] (the rows of a list). */
fun hasTagPrefix(prefix: String) = SemanticsMatcher("test tag starts with $prefix") {
    it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true
}

/** Waits until the list tagged [list] scrolls to a node [item] matches (a row that loads late), idling the main looper meanwhile. */
fun MainRule.scrollListTo(list: String, item: SemanticsMatcher) = waitIdling {
    runCatching { onNodeWithTag(list).performScrollToNode(item) }.isSuccess
}

/** The app the rule's activity runs in. */
val MainRule.app get() = activity.application as LormetroApplication

/** The app's player: the graph's HostPlaybackOrchestrator, which the application holds as settingsStore. */
val MainRule.player get() = app.settingsStore

/** The graph's stream cache: its sessions are the streams the player asked for. */
val MainRule.streamCacheProxy get() = (app.componentHolder.get() as AppComponentGraph).streamCacheProxy.get() as StreamCacheProxy

/** The app's core, once it has started. */
val MainRule.core get() = app.lormetroManager.lormetroRef.get()!!

/** Waits until the app's core has started. */
fun MainRule.waitForCore() = waitUntil(20_000) { app.lormetroManager.stateHolder.value == ReadyState }

/** The value the core's config holds under [key]. */
fun MainRule.coreConfig(key: String) = runBlocking { core.config().getMany(listOf(key))!![key] }

/**
 * Accepts the policy (J1's test clicks it) and applies [settings] in the core's config, logs
 * [server] in through the core, runs [before] on it, then [steps] in a new activity on main.
 */
fun MainRule.onMainWithServer(
    server: MusicServerProcess,
    vararg settings: ConfigBatchUpdateItem,
    before: suspend (Lormetro) -> Unit = {},
    steps: (ActivityScenario<MainActivity>) -> Unit,
) {
    waitForCore()
    // The rule's own activity settles on welcome first: one that read the accepted policy below
    // would open main too, a second home under the test's.
    waitForTag("welcome.privacyAgreeButton")
    runBlocking {
        core.config().batchUpdate(ConfigBatchUpdateRequest(listOf(
            ConfigBatchUpdateItem("ui.privacy_policy_accepted", ConfigValue.Bool(true))) + settings))
        core.servers().loginWithPassword(ServerPasswordLoginRequest(
            ServerType.NAVIDROME, null, null, false, "http://127.0.0.1:${server.port}", "admin", "secret"))
        before(core)
    }
    ActivityScenario.launch(MainActivity::class.java).use { steps(it) }
    // Its player would play on into the next test of this JVM, whose core its errors and skips reach.
    runBlocking { withTimeoutOrNull(10_000) { app.settingsStore.release() } }
}
