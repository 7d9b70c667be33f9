package cn.lormetro.android

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigBatchUpdateRequest
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import cn.lormetro.android.core.ffi.PlaybackMode
import cn.lormetro.android.ui.MainActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import androidx.media3.session.MediaSession
import cn.lormetro.android.service.PlaybackService
import unnamed.AppComponentGraph
import unnamed.PlaybackStatus
import unnamed.SettingsHolder
import unnamed.snapshot

/** The steps of the now-playing tests: play the first song, open now playing, wait on the UI. */
abstract class NowPlayingSteps : ServerActivityTest() {
    protected fun waitFor(tag: String) = compose.waitForTag(tag)

    /** Whether the player itself reports paused (the engine's state, not the button's). */
    protected fun playerPaused() = compose.player
        .runtimeStateReader.value?.status == HostPlaybackRuntimeStatus.PAUSED

    protected val tracks = catalog("track")

    protected fun SemanticsNodeInteraction.text(): String =
        fetchSemanticsNode().config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString("") { it.text }

    protected fun SemanticsNodeInteraction.descriptions(): List<String> =
        fetchSemanticsNode().config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }

    /** Logs the server in through the core ([mobileData]: plays over metered networks allowed), then runs [steps] on main. */
    protected fun onMain(mobileData: Boolean, steps: (ActivityScenario<MainActivity>) -> Unit) =
        // Robolectric's network is a metered one.
        compose.onMainWithServer(server, ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(mobileData)), steps = steps)

    /** Taps the first song of the songs list. */
    protected fun tapFirstSong() {
        waitFor("home.shortcut.songs")
        compose.onNodeWithTag("home.shortcut.songs").performClick()
        val first = tracks.first()[1]
        waitFor("tracks.list")
        compose.onNodeWithTag("tracks.list").performScrollToNode(hasTestTag("tracks.item.$first"))
        compose.onNodeWithTag("tracks.item.$first").performClick()
    }

    /** Waits for the player to play: the list starts the song in its own scope, so it is left only then. */
    protected fun waitForPlayer(trackId: String? = null) {
        val player = compose.player
        compose.waitIdling { player.runtimeStateReader.value?.trackId.let { it != null && (trackId == null || it == trackId) } }
    }

    /** Opens now playing from the playback bar. */
    protected fun openNowPlaying() {
        waitFor("player.barArtwork")
        compose.onNodeWithTag("player.barArtwork").performClick()
        waitFor("player.nowPlayingScreen")
    }

    /** Plays the first album's last song from the album's page and opens now playing; its id. */
    protected fun playTheFirstAlbumsLastSong(): String {
        val album = catalog("album").first()[1]
        val last = tracks.last { it[3] == album }[1]
        waitFor("home.shortcut.albums")
        compose.onNodeWithTag("home.shortcut.albums").performClick()
        waitFor("albums.item.$album")
        compose.onNodeWithTag("albums.item.$album").performClick()
        waitFor("albumDetail.track.$last")
        compose.onNodeWithTag("albumDetail.track.$last").performClick()
        waitForPlayer(last)
        openNowPlaying()
        return last
    }

    /** Lets the queue's last song, playing, end: the seek bar moves it near its end, then the player stops. */
    protected fun playToTheQueuesEnd() {
        val state = compose.player.runtimeStateReader
        compose.waitIdling { (state.value?.positionMs ?: 0) > 0 }
        compose.onNodeWithTag("player.seekBar").performSemanticsAction(SemanticsActions.SetProgress) { it(0.9f) }
        compose.waitIdling { state.value?.status == HostPlaybackRuntimeStatus.STOPPED }
    }

    /** Runs [action] while song [from] plays, then waits for [expected]: [from] was left well before its end, not by running out. */
    protected fun switches(from: String, expected: String, action: () -> Unit) {
        val seen = CopyOnWriteArrayList<HostPlaybackRuntimeState>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { compose.player.runtimeStateReader.collect { it?.let(seen::add) } }
        action()
        compose.waitIdling { compose.player.runtimeStateReader.value?.trackId == expected }
        watch.cancel()
        val reached = seen.filter { it.trackId == from }.maxOf { it.positionMs }
        assertTrue("$from ran out", reached < tracks.first { it[1] == from }[6].toLong() * 1_000 - 2_000)
    }

    /** Plays the first song from the songs list and opens now playing from the playback bar. */
    protected fun nowPlaying(steps: (ActivityScenario<MainActivity>) -> Unit) = onMain(mobileData = true) {
        tapFirstSong()
        waitForPlayer()
        openNowPlaying()
        steps(it)
    }
}

// J18-J20, J22 from the program's start: a song tapped in the songs list plays, the playback bar
// opens the now-playing screen, whose controls and lyrics panel act on the player (the sleep timer
// in SleepTimerTest).
@RunWith(RobolectricTestRunner::class)
class NowPlayingTest : NowPlayingSteps() {
    // J18/J32: on a metered network without the mobile-data setting, a play asks first, and so
    // do a queue row, removing the playing row (here the last, under single-song loop: the next
    // song is the first, round the end) and a skip. 继续播放 allows this play alone; 始终允许
    // saves the setting, so the next skip no longer asks.
    @Test
    fun mobileDataAsksFirst() = onMain(mobileData = false) {
        val state = compose.player.runtimeStateReader
        val skip = {
            val playing = state.value!!.trackId
            compose.onNodeWithTag("player.nextButton").performClick()
            playing
        }
        tapFirstSong()
        waitFor("player.mobileDataDialog")
        compose.onNodeWithTag("player.mobileDataConfirm").performClick()
        waitForPlayer()
        compose.waitIdling { compose.onAllNodesWithTag("player.mobileDataDialog").fetchSemanticsNodes().isEmpty() }
        openNowPlaying()
        compose.onNodeWithTag("player.queueButton").performClick()
        waitFor("queue.modeButton")
        for (mode in listOf(PlaybackMode.SHUFFLE, PlaybackMode.SINGLE_LOOP)) {
            compose.onNodeWithTag("queue.modeButton").performClick()
            compose.waitIdling { runBlocking { compose.core.snapshot() }.playbackMode == mode }
        }
        val last = "queue.item.${tracks.lastIndex}"
        compose.onNode(hasScrollAction() and hasAnyAncestor(hasTestTag("queue.sheet"))).performScrollToNode(hasTestTag(last))
        compose.onNodeWithTag(last).performClick()
        waitFor("player.mobileDataDialog")
        compose.onNodeWithTag("player.mobileDataConfirm").performClick()
        compose.waitIdling {
            runBlocking { compose.core.snapshot() }.currentItem?.let { it.index == tracks.lastIndex && it.trackId == state.value?.trackId } == true
        }
        // Removing the playing row plays the next song (here the first, round the end): that asks too.
        compose.onNodeWithTag("queue.remove.${tracks.lastIndex}").performClick()
        waitFor("player.mobileDataDialog")
        compose.onNodeWithTag("player.mobileDataConfirm").performClick()
        compose.waitIdling {
            runBlocking { compose.core.snapshot() }.currentItem?.let { it.index == 0 && it.trackId == state.value?.trackId } == true
        }
        var skipped = skip()
        waitFor("player.mobileDataDialog")
        compose.onNodeWithTag("player.mobileDataAlways").performClick()
        compose.waitIdling { state.value?.trackId.let { it != null && it != skipped } }
        skipped = skip()
        compose.waitIdling { state.value?.trackId.let { it != null && it != skipped } }
        compose.onNodeWithTag("player.mobileDataDialog").assertDoesNotExist()
    }

    // J19: the playback bar plays the song it is swiped to, back to the first as well as on.
    @Test
    fun swipingTheBarPlaysTheNeighbouringSong() = onMain(mobileData = true) {
        tapFirstSong()
        waitForPlayer()
        val state = compose.player.runtimeStateReader
        val first = state.value!!.trackId
        val order = compose.core.queue().getQueue().items.map { it.trackId }
        val second = order[order.indexOf(first) + 1]
        val drag = { toLeft: Boolean ->
            compose.onNodeWithTag("player.bar").performTouchInput {
                swipe(center, center.copy(x = center.x + (if (toLeft) -width else width) / 3f), 300)
            }
        }
        switches(first, second) { drag(true) }
        drag(false)
        compose.waitIdling { state.value?.trackId == first }
    }

    @Test
    fun controlsPauseAndSkip() = nowPlaying {
        val titles = tracks.map { it[2] }
        compose.waitIdling { compose.onNodeWithTag("player.trackName").text() in titles }
        // The artist's text is laid out in one line, cut short where it doesn't fit.
        val artist = compose.onAllNodes(hasAnyAncestor(hasTestTag("player.artistName")), true).fetchSemanticsNodes().first()
        val layout = mutableListOf<TextLayoutResult>()
        artist.config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        assertEquals(1, layout.single().layoutInput.maxLines)
        compose.onNodeWithTag("player.playPauseButton").performClick()
        compose.waitIdling { "已暂停" in compose.onNodeWithTag("player.playPauseButton").descriptions() }
        // The button shows paused at once, the player pauses after its fade: a song ending
        // meanwhile would switch by itself and the next tap's switch wait for another.
        compose.waitIdling { playerPaused() }
        // The seek bar moves the paused song to the point set on it: halfway.
        val half = compose.player.runtimeStateReader.value!!.durationMs!! / 2
        compose.onNodeWithTag("player.seekBar").performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        compose.waitIdling { compose.player.runtimeStateReader.value!!.positionMs in half - 500..half + 500 }
        val before = compose.onNodeWithTag("player.trackName").text()
        compose.onNodeWithTag("player.nextButton").performClick()
        compose.waitIdling { compose.onNodeWithTag("player.trackName").text().let { it != before && it in titles } }
        compose.onNodeWithTag("player.playPauseButton").performClick()
        compose.waitIdling { "正在播放" in compose.onNodeWithTag("player.playPauseButton").descriptions() }
        // Skipped while playing, the next song plays on.
        val state = compose.player.runtimeStateReader
        compose.waitIdling { (state.value?.positionMs ?: 0) > 0 }
        val playing = state.value!!.trackId
        val order = compose.core.queue().getQueue().items.map { it.trackId }
        switches(playing, order[order.indexOf(playing) + 1]) { compose.onNodeWithTag("player.nextButton").performClick() }
        compose.waitIdling { (state.value?.positionMs ?: 0) > 500 && !playerPaused() }
        // The stream cache keeps the sessions of the player's window alone (the song and the ones
        // either side of it), not those of the songs left behind.
        val proxy = compose.streamCacheProxy
        compose.waitIdling { proxy.sessions.size <= 3 }
        // The title opens the song's page in place of now playing (J11), once when tapped twice:
        // back goes to the songs list.
        val title = compose.onNodeWithTag("player.trackName").text()
        compose.mainClock.autoAdvance = false
        repeat(2) { compose.onNodeWithTag("player.trackName").performClick() }
        compose.mainClock.autoAdvance = true
        compose.waitForTag("trackDetail.title", unmerged = true)
        compose.onNodeWithTag("trackDetail.title", useUnmergedTree = true).assert(hasText(title))
        it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("tracks.list")
        // ⌄ tapped twice before the page has gone closes now playing alone (its click action: on the
        // host's small screen the cover lies over the button).
        openNowPlaying()
        compose.mainClock.autoAdvance = false
        repeat(2) { compose.onNodeWithTag("player.collapseButton").performSemanticsAction(SemanticsActions.OnClick) }
        compose.mainClock.autoAdvance = true
        waitFor("tracks.list")
    }

    // J22 and J25: the lyrics page, kept on by the personalisation setting.
    @Test
    fun lyricsPanelShowsTheSongsTimedLines() = compose.onMainWithServer(
        server,
        ConfigBatchUpdateItem("network.use_mobile_data", ConfigValue.Bool(true)),
        ConfigBatchUpdateItem("ui.keep_screen_awake_on_lyrics", ConfigValue.Bool(true)),
    ) { scenario ->
        // The last song of the playlist (tr-13) has synced lyrics: played from the playlist, the
        // queue starts and ends on it however fast the audio runs, so once it is current the panel
        // shows its timed lines, and scrolls to each line as it is sung.
        val playlist = catalog("playlist").first()
        val last = playlist[6].split(',').last()
        val lines = tracks.first { it[1] == last }[8].split('|').map { it.substringAfter("] ") }
        waitFor("home.library")
        compose.scrollListTo("home.library", hasTestTag("home.playlist." + playlist[1]))
        compose.onNodeWithTag("home.playlist." + playlist[1]).performClick()
        waitFor("playlistDetail.list")
        compose.onNodeWithTag("playlistDetail.list").performScrollToNode(hasTestTag("playlistDetail.track.$last"))
        compose.onNodeWithTag("playlistDetail.track.$last").performClick()
        val player = compose.player
        compose.waitIdling(60_000) { player.runtimeStateReader.value?.trackId == last }
        openNowPlaying()
        val screenOn = {
            fun View.keepsOn(): Boolean = keepScreenOn || this is ViewGroup && (0 until childCount).any { getChildAt(it).keepsOn() }
            var on = false
            scenario.onActivity { on = it.window.decorView.keepsOn() }
            on
        }
        check(!screenOn())
        compose.onNodeWithTag("player.lyricsTab").performClick()
        waitFor("player.lyricsPanel")
        // With the personalisation setting on, the lyrics page keeps the screen on.
        compose.waitIdling { screenOn() }
        compose.waitIdling {
            listOf("player.lyricsActiveLine", "player.lyricsSyncedLine").any { tag ->
                compose.onAllNodesWithTag(tag).fetchSemanticsNodes().any { node ->
                    node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString("") { it.text } in lines
                }
            }
        }
        // The list follows the song: its last line comes into view highlighted when it is sung.
        compose.waitIdling(30_000) {
            compose.onAllNodesWithTag("player.lyricsActiveLine").fetchSemanticsNodes().any { node ->
                node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString("") { it.text } == lines.last()
            }
        }
    }

    // J22: the playback bar shows the line of the lyrics the song is at; with "song title" chosen
    // for it on the personalization page, the song's title instead.
    @Test
    fun playbackBarShowsTheLyricsLineOrTheTitleChosen() = onMain(mobileData = true) {
        tapFirstSong()
        waitForPlayer()
        val song = tracks.first()
        val lines = song[8].split('|').map { it.substringAfter("] ") }
        compose.waitIdling {
            compose.onAllNodesWithTag("player.lyricsPrimaryText", true).fetchSemanticsNodes().any { node ->
                node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString("") { it.text } in lines
            }
        }
        compose.onNodeWithTag("browse.back").performClick()
        waitFor("home.settings")
        compose.onNodeWithTag("home.settings").performClick()
        waitFor("home.settings.personalization")
        compose.onNodeWithTag("home.settings.personalization").performScrollTo().performClick()
        waitFor("personalization_playback_bar_lyrics_selector")
        compose.onNodeWithTag("personalization_playback_bar_lyrics_selector").performClick()
        compose.waitIdling { compose.onAllNodesWithTag("settings.option").fetchSemanticsNodes().size == 3 }
        compose.onNodeWithText("歌曲标题").performClick()
        compose.waitIdling {
            compose.onAllNodesWithTag("player.trackName", true).fetchSemanticsNodes().isNotEmpty() &&
                compose.onNodeWithTag("player.trackName", true).text() == song[2]
        }
    }

    // J20: the queue sheet's mode button cycles the play mode, which the core's queue takes
    // (shuffle, then repeating the one song, then in order again); its loop button turns loop
    // playback on in the core's queue, so next from the last song goes on from the start.
    @Test
    fun playModeReachesTheCore() = nowPlaying { scenario ->
        val core = compose.core
        val snapshot = { runBlocking { core.snapshot() } }
        val mode = { snapshot().playbackMode }
        // The button names the mode it shows, which the next click goes on from.
        val cycleTo = { next: PlaybackMode, name: String ->
            compose.onNodeWithTag("queue.modeButton").performClick()
            compose.waitIdling { mode() == next &&
                compose.onAllNodes(hasTestTag("queue.modeButton") and hasText(name)).fetchSemanticsNodes().isNotEmpty() }
        }
        compose.onNodeWithTag("player.queueButton").performClick()
        waitFor("queue.modeButton")
        cycleTo(PlaybackMode.SHUFFLE, "随机播放")
        cycleTo(PlaybackMode.SINGLE_LOOP, "单曲循环")
        // Back in order, the song playing (its stream put in again) stays the current one: once it
        // has played on for a second, next goes to the song after it. (The state is briefly null
        // while a window is put in.)
        val state = compose.player.runtimeStateReader
        val order = core.queue().getQueue().items.map { it.trackId }
        compose.waitIdling { state.value != null }
        val playing = state.value!!.trackId
        cycleTo(PlaybackMode.SEQUENTIAL, "顺序播放")
        compose.waitIdling { state.value != null }
        val from = state.value!!.positionMs
        compose.waitIdling { Thread.sleep(20); (state.value?.positionMs ?: 0) > from + 1_000 }
        compose.onNodeWithTag("player.nextButton").performClick()
        compose.waitIdling { state.value?.trackId == order[order.indexOf(playing) + 1] }

        compose.onNodeWithTag("queue.loopButton").performClick()
        compose.waitIdling { snapshot().loopPlaybackEnabled }
        compose.waitIdling { compose.onAllNodes(hasContentDescription("列表循环：已开启") and hasAnyAncestor(hasTestTag("queue.loopButton")), true)
            .fetchSemanticsNodes().isNotEmpty() }
        val last = core.queue().getQueue().items.last()
        compose.onNode(hasScrollToIndexAction() and hasAnyAncestor(hasTestTag("queue.sheet")))
            .performScrollToNode(hasTestTag("queue.item.${last.index}"))
        compose.onNodeWithTag("queue.item.${last.index}").performClick()
        waitForPlayer(last.trackId)
        switches(last.trackId, core.queue().getQueue().items.first().trackId) { compose.onNodeWithTag("player.nextButton").performClick() }

        // Single-song repeat stays on for a song then tapped in the songs list.
        cycleTo(PlaybackMode.SHUFFLE, "随机播放")
        cycleTo(PlaybackMode.SINGLE_LOOP, "单曲循环")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("tracks.list")
        val second = tracks[1][1]
        compose.onNodeWithTag("tracks.list").performScrollToNode(hasTestTag("tracks.item.$second"))
        compose.onNodeWithTag("tracks.item.$second").performClick()
        waitForPlayer(second)
        assertEquals(PlaybackMode.SINGLE_LOOP, mode())
    }

    // J20: in a one-song queue that wraps (loop playback on), next goes round to the song itself,
    // which plays again from its start (the song lasts 11 s: next is tapped at 2 s).
    @Test
    fun nextInAOneSongQueueThatWrapsPlaysTheSongAgain() = onMain(mobileData = true) {
        val song = tracks.single { it[7] == "Blues" }[1]
        waitFor("home.shortcut.genres")
        compose.onNodeWithTag("home.shortcut.genres").performClick()
        waitFor("genres.detail.Blues")
        compose.onNodeWithTag("genres.detail.Blues").performClick()
        compose.scrollListTo("genreDetail.list", hasTestTag("genreDetail.track.$song"))
        compose.onNodeWithTag("genreDetail.track.$song").performClick()
        waitForPlayer(song)
        openNowPlaying()
        compose.onNodeWithTag("player.queueButton").performClick()
        waitFor("queue.loopButton")
        compose.onNodeWithTag("queue.loopButton").performClick()
        compose.waitIdling { runBlocking { compose.core.snapshot() }.loopPlaybackEnabled }
        val state = compose.player.runtimeStateReader
        compose.waitIdling { Thread.sleep(20); (state.value?.positionMs ?: 0) > 2_000 }
        compose.onNodeWithTag("player.nextButton").performClick()
        compose.waitIdling(4_000) { Thread.sleep(20); state.value.let { it != null && it.trackId == song && it.positionMs < 1_500 } }
    }

    // J19: once the queue has played to its end, play plays its last song again, from its start.
    @Test
    fun playAfterTheQueuesEndPlaysTheLastSongAgain() = onMain(mobileData = true) {
        val last = playTheFirstAlbumsLastSong()
        playToTheQueuesEnd()
        val state = compose.player.runtimeStateReader
        compose.onNodeWithTag("player.playPauseButton").performClick()
        compose.waitIdling {
            state.value?.let { it.trackId == last && it.status == HostPlaybackRuntimeStatus.PROGRESS && it.positionMs < 5_000 } == true
        }
    }

    // J18/J19: with the server gone, next goes to the following song, whose stream fails: the
    // player reports the failure and skips that song (the app stays up through its fallback to
    // FFmpeg); once the server is back, play plays the song it skipped to.
    @Test
    fun nextWithTheServerGoneSkipsTheFailingSongThenPlaysOnceItIsBack() = nowPlaying {
        val state = compose.player.runtimeStateReader
        val seen = mutableListOf(state.value!!.trackId)
        server.stop()
        compose.onNodeWithTag("player.nextButton").performClick()
        compose.waitIdling { state.value?.trackId?.let { if (it != seen.last()) seen += it }; seen.size == 3 }
        server.backOnItsPort {
            compose.onNodeWithTag("player.playPauseButton").performClick()
            compose.waitIdling { state.value?.let { it.status == HostPlaybackRuntimeStatus.PROGRESS && it.trackId !in seen.take(2) } == true }
        }
    }

    // J16/J19: the now-playing heart stars the song on its server. Back on the song after another,
    // or played again from its list, the heart still shows it starred, and a tap unstars it there.
    @Test
    fun heartStarsTheSongAndShowsItAgainOnReturn() = nowPlaying { scenario ->
        val state = compose.player.runtimeStateReader
        val hearts = { description: String -> compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().size }
        val starredSongs = {
            java.net.URI("http://127.0.0.1:${server.port}/rest/getStarred2?u=admin&p=secret&v=1.16.1&c=test&f=json")
                .toURL().readText().substringAfter("\"song\":[").substringBefore("]")
        }
        val song = state.value!!.trackId
        compose.onAllNodesWithContentDescription("收藏").onFirst().performClick()
        compose.waitIdling { hearts("取消收藏") == 1 && "\"id\":\"$song\"" in starredSongs() }
        // Back to the song's start, so that ⏭ doesn't meet the song's own end (the player then
        // ignores both switches and waits for good, a fault left open).
        compose.onNodeWithTag("player.seekBar").performSemanticsAction(SemanticsActions.SetProgress) { it(0f) }
        compose.onNodeWithTag("player.nextButton").performClick()
        compose.waitIdling { state.value?.trackId.let { it != null && it != song } && hearts("取消收藏") == 0 }
        compose.onNodeWithTag("player.previousButton").performClick()
        compose.waitIdling { state.value?.trackId == song && hearts("取消收藏") == 1 }
        // Played again from the songs list, loaded before the star, the song still shows starred.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithTag("tracks.item.$song").performClick()
        openNowPlaying()
        compose.waitIdling { hearts("取消收藏") == 1 }
        compose.onAllNodesWithContentDescription("取消收藏").onFirst().performClick()
        compose.waitIdling { hearts("取消收藏") == 0 && starredSongs().isEmpty() }
    }

    // J26: the volume fade switched off while a faded pause holds the volume down: play is heard
    // at full volume.
    @Test
    fun playAfterTheFadeIsSwitchedOffWhilePausedIsAtFullVolume() = nowPlaying {
        val player = compose.player
        // The button pauses once it shows playing (before, it plays), and the player plays: while the
        // song still loads, its fade-in starts after the pause's fade-out and ends that.
        compose.waitIdling {
            "正在播放" in compose.onNodeWithTag("player.playPauseButton").descriptions() &&
                player.runtimeStateReader.value?.status == HostPlaybackRuntimeStatus.PLAYING
        }
        compose.onNodeWithTag("player.playPauseButton").performClick()
        // The pause fades the volume out; one tapped as the fade-in's first step lands keeps that
        // step's 0.01. A fade-out's last step comes within 0.6 s.
        compose.waitIdling { playerPaused() && player.volume < 0.02 }
        Thread.sleep(600)
        compose.waitForIdle()
        runBlocking { compose.core.config().batchUpdate(ConfigBatchUpdateRequest(listOf(
            ConfigBatchUpdateItem("playback.volume_fade_in_out", ConfigValue.Bool(false))))) }
        val settings = (compose.app.componentHolder.get() as AppComponentGraph).playbackSettings.get() as SettingsHolder
        compose.waitIdling { !settings.value().enabled }
        compose.onNodeWithTag("player.playPauseButton").performClick()
        compose.waitIdling { player.runtimeStateReader.value?.status == HostPlaybackRuntimeStatus.PLAYING }
        assertEquals(1.0, player.volume, 0.0)
    }

    // J20: the playing song's own queue row tapped after the song was tapped again in the list (a
    // new queue), the song still gives way to the next one at its end.
    @Test
    fun playingRowTappedStillMovesOnAtTheSongsEnd() = onMain(mobileData = true) {
        tapFirstSong()
        waitForPlayer()
        val player = compose.player
        val first = player.runtimeStateReader.value!!.queueItemId
        compose.onNodeWithTag("tracks.item.${tracks.first()[1]}").performClick()
        compose.waitIdling { player.runtimeStateReader.value?.queueItemId.let { it != null && it != first } }
        openNowPlaying()
        compose.onNodeWithTag("player.queueButton").performClick()
        val current = { runBlocking { compose.core.snapshot() }.currentItem }
        val index = current()!!.index
        compose.onNode(hasScrollAction() and hasAnyAncestor(hasTestTag("queue.sheet"))).performScrollToNode(hasTestTag("queue.item.$index"))
        compose.onNodeWithTag("queue.item.$index").performClick()
        compose.onNodeWithTag("player.seekBar").performSemanticsAction(SemanticsActions.SetProgress) { it(0.9f) }
        compose.waitIdling { current()?.let { it.index == index + 1 && it.trackId == player.runtimeStateReader.value?.trackId } == true }
    }

    // J20: the queue button opens the queue sheet; a tapped row plays, remove drops a row.
    @Test
    fun queueSheetPlaysAndRemoves() = nowPlaying {
        val player = compose.player
        // Paused first: the queue must not move on by itself between reading the rows and tapping one.
        compose.onNodeWithTag("player.playPauseButton").performClick()
        compose.waitIdling { "已暂停" in compose.onNodeWithTag("player.playPauseButton").descriptions() && playerPaused() }
        compose.onNodeWithTag("player.queueButton").performClick()
        waitFor("queue.item.3")
        val row = { i: Int -> compose.onNodeWithTag("queue.item.$i").text() }
        // The current row is marked; another of the first two is tapped.
        val other = if (row(0).startsWith("▶ ")) 1 else 0
        val before = player.runtimeStateReader.value?.trackId
        compose.onNodeWithTag("queue.item.$other").performClick()
        compose.waitIdling { row(other).startsWith("▶ ") && player.runtimeStateReader.value?.trackId.let { it != null && it != before } }
        val third = row(3)
        compose.onNodeWithTag("queue.remove.2").performClick()
        compose.waitIdling { row(2) == third }
        // The current row removed, the player goes on to the song after it.
        val after = row(other + 1)
        val removed = player.runtimeStateReader.value?.trackId
        compose.onNodeWithTag("queue.remove.$other").performClick()
        compose.waitIdling { row(other) == "▶ $after" && player.runtimeStateReader.value?.trackId.let { it != null && it != removed } }
        // The row after the current one removed, the current song played on from near its end gives
        // way to the one after that.
        val then = row(other + 2)
        compose.onNodeWithTag("queue.remove.${other + 1}").performClick()
        compose.waitIdling { row(other + 1) == then }
        compose.onNodeWithTag("player.seekBar").performSemanticsAction(SemanticsActions.SetProgress) { it(0.9f) }
        compose.onNodeWithTag("player.playPauseButton").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitIdling { player.runtimeStateReader.value?.trackId == tracks.first { it[2] == then }[1] }
        // Dragged down from a row, the sheet keeps its list and closes.
        compose.onNodeWithTag("queue.item.0").performTouchInput { down(center) }
        repeat(20) { compose.onNodeWithTag("queue.bottomSheet").performTouchInput { moveBy(Offset(0f, 8f)) } }
        compose.onNodeWithTag("queue.item.0").assertExists()
        compose.onNodeWithTag("queue.bottomSheet").performTouchInput { up() }
        compose.waitIdling { compose.onAllNodesWithTag("queue.bottomSheet").fetchSemanticsNodes().isEmpty() }
    }

    // J23: the player menu's download is member-only as well: it shows the membership message.
    @Test
    fun playerMenuDownloadShowsTheMembershipMessage() = nowPlaying {
        compose.onAllNodesWithContentDescription("更多").onFirst().performClick()
        compose.waitForTag("trackAction.downloadButton", unmerged = true)
        compose.onNodeWithTag("trackAction.downloadButton", useUnmergedTree = true).performClick()
        compose.waitForTag("trackAction.downloadMessage", unmerged = true)
        compose.onNodeWithTag("trackAction.downloadMessage", useUnmergedTree = true).assert(hasText("此功能需要开通会员"))
    }

    // J19: a queue row played from the queue sheet starts the playback service; its media session
    // (what the notification, lock screen and headset controls use) shows the song, the service
    // holds audio focus, whose loss pauses (leaving the sleep timer set), and the session's next
    // reaches the player, which the notification follows.
    @Test
    fun mediaSessionShowsAndControlsPlayback() = nowPlaying {
        val player = compose.player
        val title = { trackId: String? -> tracks.firstOrNull { it[1] == trackId }?.get(2) }
        // The song tapped in the list started the playback service.
        assertEquals(PlaybackService::class.java.name, shadowOf(compose.app).peekNextStartedService()?.component?.className)
        compose.onNodeWithTag("player.sleepTimerButton").performClick()
        waitFor("player.sleepTimerPreset.15")
        compose.onNodeWithTag("player.sleepTimerPreset.15").performClick()
        compose.onNodeWithTag("player.queueButton").performClick()
        waitFor("queue.item.1")
        compose.onNodeWithTag("queue.item.1").performClick()
        val service = compose.startedPlaybackService()
        val session = service.onGetSession(MediaSession.ControllerInfo.createTestOnlyControllerInfo(
            "cn.lormetro.android", 0, 0, 0, 0, false, android.os.Bundle.EMPTY, false))!!
        val notified = {
            compose.playbackNotifications().map { it.extras.getCharSequence("android.title")?.toString() }
        }
        compose.waitIdling { session.player.playWhenReady && session.player.currentMediaItem != null }
        // The service's focus listener and the ▶ toggle read the repository, which follows the engine a moment later.
        val serviceSees = { status: PlaybackStatus -> service.playerRepository.playbackStateFlow.value.status == status }
        val servicePlays = { player.runtimeStateReader.value?.status == HostPlaybackRuntimeStatus.PLAYING && serviceSees(PlaybackStatus.PLAYING) }
        // Playing (past buffering, which a pause doesn't stop), the service holds audio focus (for
        // itself: mixing is off), whose loss pauses as the session's pause does (after a loss for a
        // while, its return plays again); a pause from outside the app leaves the sleep timer set.
        compose.waitIdling { player.runtimeStateReader.value.let { it != null && it.status == HostPlaybackRuntimeStatus.PLAYING && it.positionMs > 0 } && serviceSees(PlaybackStatus.PLAYING) }
        // A headset's or a car's play key while the song plays (the session's play) leaves it playing, not loading it again.
        val playing = player.runtimeStateReader.value!!
        session.player.play()
        Thread.sleep(1_000)
        compose.waitForIdle()
        assertEquals(playing.eventSeq, player.runtimeStateReader.value?.eventSeq)
        val focus = shadowOf(compose.app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, focus.audioFocusRequest.focusGain)
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        compose.waitIdling { playerPaused() }
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        compose.waitIdling { servicePlays() }
        // A loss for good while paused by a loss for a while: the next play asks for focus again.
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        compose.waitIdling { playerPaused() }
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        val audio = { shadowOf(compose.app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest }
        val playPause = { playing: Boolean ->
            compose.onNodeWithTag("player.playPauseButton").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitIdling { if (playing) servicePlays() else playerPaused() && serviceSees(PlaybackStatus.PAUSED) }
        }
        playPause(true)
        val again = audio()
        assertNotSame(focus, again)
        // A pause of the user's made while focus is away for a while stays when it comes back.
        again.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        compose.waitIdling { playerPaused() }
        playPause(true)
        playPause(false)
        again.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        Thread.sleep(1_000)
        compose.waitForIdle()
        assertTrue(playerPaused())
        playPause(true)
        audio().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        compose.waitIdling { playerPaused() }
        compose.onNodeWithTag("player.sleepTimerButton").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("player.sleepTimerRemaining")
        val before = player.runtimeStateReader.value?.trackId
        compose.waitIdling { session.player.currentMediaItem?.mediaMetadata?.title?.toString() == title(before) }
        session.player.seekToNext()
        compose.waitIdling {
            val now = player.runtimeStateReader.value?.trackId
            now != null && now != before && title(now) in notified()
        }
        // Beside the app's name, the song's album.
        val album = catalog("album").first { it[1] == tracks.first { it[1] == player.runtimeStateReader.value!!.trackId }[3] }[2]
        compose.waitIdling {
            compose.playbackNotifications().any { it.extras.getCharSequence("android.subText")?.toString() == album }
        }
        // The session's previous once the song has played past its first seconds (the notification's
        // or a headset's ⏮) plays it again from its start, as Media3's seekToPrevious asks.
        val next = player.runtimeStateReader.value!!.trackId
        session.player.seekTo(5_000)
        compose.waitIdling { session.player.currentPosition > 3_000 }
        session.player.seekToPrevious()
        compose.waitIdling { (player.runtimeStateReader.value?.positionMs ?: Long.MAX_VALUE) < 1_000 }
        Thread.sleep(1_000)
        compose.waitForIdle()
        assertEquals(next, player.runtimeStateReader.value?.trackId)
        // A tap on the notification opens the app.
        val tap = compose.playbackNotifications().first().contentIntent
        assertEquals(MainActivity::class.java.name, shadowOf(tap).savedIntent.component?.className)
        // Swiping away the paused notification stops: it stays away until a play, and the app's
        // ▶ starts the service again (as after a restart, when the restored queue plays through it).
        session.player.pause()
        compose.waitIdling { playerPaused() && serviceSees(PlaybackStatus.PAUSED) && !session.player.playWhenReady }
        val dismiss = compose.playbackNotifications().first().deleteIntent
        service.onStartCommand(shadowOf(dismiss).savedIntent, 0, 2)
        compose.waitIdling { notified().isEmpty() }
        Thread.sleep(1_000)
        compose.waitForIdle()
        assertEquals(emptyList<String?>(), notified())
        generateSequence { shadowOf(compose.app).nextStartedService }.toList()
        compose.onNodeWithTag("player.playPauseButton").performClick()
        assertEquals(PlaybackService::class.java.name, shadowOf(compose.app).peekNextStartedService()?.component?.className)
        compose.waitIdling { notified().isNotEmpty() }
    }
}
