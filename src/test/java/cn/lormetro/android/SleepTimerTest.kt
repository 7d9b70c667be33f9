package cn.lormetro.android

import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import android.media.AudioManager
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

// J21: the sleep timer's classes read System.currentTimeMillis, which Robolectric moves only in the
// classes it instruments: these two, so the test can run the clock past the deadline. A class of
// its own, so its JVM holds this one sandbox (the core keeps one set of callbacks per process).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["unnamed.PlaybackController2", "unnamed.ProgressPoller"])
class SleepTimerTest : NowPlayingSteps() {
    @Test
    fun sleepTimerCountsDownThenPauses() = nowPlaying {
        val remaining = { compose.onNodeWithTag("player.sleepTimerRemaining").text() }
        // The longest preset lies below the sheet's fold: the sheet scrolls to it.
        compose.onNodeWithTag("player.sleepTimerButton").performClick()
        waitFor("player.sleepTimerPreset.15")
        compose.onNodeWithTag("player.sleepTimerPreset.480").performScrollTo().performClick()
        compose.waitIdling { compose.onAllNodesWithTag("player.sleepTimerPreset.480").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("player.sleepTimerButton").performClick()
        waitFor("player.sleepTimerRemaining")
        assertTrue(remaining(), Regex("剩余 4[78]\\d:\\d\\d").matches(remaining()))
        // Another preset replaces the running timer.
        compose.onNodeWithTag("player.sleepTimerPreset.15").performClick()
        compose.waitIdling { compose.onAllNodesWithTag("player.sleepTimerPreset.15").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("player.sleepTimerButton").performClick()
        waitFor("player.sleepTimerRemaining")
        assertTrue(remaining(), Regex("剩余 1[45]:\\d\\d").matches(remaining()))
        // Media3 fails a player whose clock jumps far while it plays or buffers (stuck checks of
        // one minute and ten), so the clock runs the timer down while paused, to six seconds
        // before its end, and playback goes on into it. The sheet stays open over the button, which
        // is pressed through its click action.
        val playPause = compose.onNodeWithTag("player.playPauseButton")
        playPause.performSemanticsAction(SemanticsActions.OnClick)
        compose.waitIdling { playerPaused() }
        val (minutes, seconds) = Regex("剩余 (\\d+):(\\d\\d)").matchEntire(compose.onNodeWithTag("player.sleepTimerRemaining").text())!!.destructured
        ShadowSystemClock.advanceBy(Duration.ofSeconds(minutes.toLong() * 60 + seconds.toLong() - 6))
        playPause.performSemanticsAction(SemanticsActions.OnClick)
        pacedUntil { "正在播放" in playPause.descriptions() }
        // Run out, the timer pauses playback and is cleared.
        pacedUntil {
            compose.onAllNodesWithTag("player.sleepTimerRemaining").fetchSemanticsNodes().isEmpty() &&
                "已暂停" in playPause.descriptions() && playerPaused()
        }
        // Run out while audio focus is away for a while (a call), it keeps playback paused when
        // focus comes back; the playback service (the one the app started) holds the focus.
        compose.startedPlaybackService()
        compose.onNodeWithTag("player.sleepTimerButton").performClick()
        waitFor("player.sleepTimerPreset.15")
        compose.onNodeWithTag("player.sleepTimerPreset.15").performClick()
        playPause.performSemanticsAction(SemanticsActions.OnClick)
        pacedUntil { "正在播放" in playPause.descriptions() }
        val focus = { shadowOf(compose.app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest }
        compose.waitIdling { focus() != null }
        focus().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        compose.waitIdling { playerPaused() }
        compose.onNodeWithTag("player.sleepTimerButton").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("player.sleepTimerRemaining")
        ShadowSystemClock.advanceBy(Duration.ofMinutes(16))
        compose.waitIdling { compose.onAllNodesWithTag("player.sleepTimerRemaining").fetchSemanticsNodes().isEmpty() }
        compose.waitForIdle()
        focus().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        Thread.sleep(1_000)
        compose.waitForIdle()
        assertTrue(playerPaused())
    }

    // With "finish the current song" on, the run-out timer lets the song end and pauses at the next
    // one; that pause ends the timer, so play then plays on.
    @Test
    fun sleepTimerAfterTheSongPausesAtTheNextOneThenPlayPlaysOn() = nowPlaying {
        compose.onNodeWithTag("player.sleepTimerButton").performClick()
        waitFor("player.sleepTimerFinishTrack")
        compose.onNodeWithTag("player.sleepTimerFinishTrack").performClick()
        compose.onNodeWithTag("player.sleepTimerPreset.15").performClick()
        val playPause = compose.onNodeWithTag("player.playPauseButton")
        playPause.performSemanticsAction(SemanticsActions.OnClick)
        compose.waitIdling { playerPaused() }
        val first = compose.player.runtimeStateReader.value!!.trackId
        // Past the deadline while paused, as above; played on, the song plays to its end.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(16))
        playPause.performSemanticsAction(SemanticsActions.OnClick)
        val state = compose.player.runtimeStateReader
        pacedUntil { state.value?.trackId.let { it != null && it != first } && playerPaused() }
        val pausedAt = state.value!!.positionMs
        playPause.performSemanticsAction(SemanticsActions.OnClick)
        pacedUntil { !playerPaused() && state.value!!.positionMs > pausedAt + 1_000 }
        // The switch is kept as the timer's default: on when now playing is opened again.
        it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
        openNowPlaying()
        compose.onNodeWithTag("player.sleepTimerButton").performClick()
        waitFor("player.sleepTimerFinishTrack")
        compose.onNodeWithTag("player.sleepTimerFinishTrack").assertIsOn()
    }

    // A finish-song timer that runs out once the queue has played to its end has no song end to
    // wait for: it ends there (its sheet offers the presets again), so it pauses no song played later.
    @Test
    fun sleepTimerAfterTheSongEndsAtOnceAfterTheQueuesEnd() = onMain(mobileData = true) {
        playTheFirstAlbumsLastSong()
        compose.onNodeWithTag("player.sleepTimerButton").performClick()
        waitFor("player.sleepTimerFinishTrack")
        compose.onNodeWithTag("player.sleepTimerFinishTrack").performClick()
        compose.onNodeWithTag("player.sleepTimerPreset.15").performClick()
        playToTheQueuesEnd()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(16))
        compose.onNodeWithTag("player.sleepTimerButton").performSemanticsAction(SemanticsActions.OnClick)
        pacedUntil { compose.onAllNodesWithTag("player.sleepTimerPreset.15").fetchSemanticsNodes().isNotEmpty() &&
            compose.onAllNodesWithTag("player.sleepTimerRemaining").fetchSemanticsNodes().isEmpty() }
    }

    // The clock idled at about the pace of real time: the play command and the timer (it checks
    // once a second) run on real-time dispatchers, and the timer must not end before playback is
    // back on.
    private fun pacedUntil(condition: () -> Boolean) = compose.waitIdling(60_000) {
        Thread.sleep(20)
        condition()
    }
}
