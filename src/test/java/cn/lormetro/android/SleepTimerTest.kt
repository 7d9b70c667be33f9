package cn.lormetro.android

import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        compose.onNodeWithTag("player.sleepTimerButton").performClick()
        waitFor("player.sleepTimerPreset.15")
        compose.onNodeWithTag("player.sleepTimerPreset.15").performClick()
        waitUntil { compose.onAllNodesWithTag("player.sleepTimerPreset.15").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("player.sleepTimerButton").performClick()
        waitFor("player.sleepTimerRemaining")
        val remaining = compose.onNodeWithTag("player.sleepTimerRemaining").text()
        assertTrue(remaining, Regex("剩余 1[45]:\\d\\d").matches(remaining))
        // The player's stuck-player checks (10 minutes buffering) run on the same clock: the jump
        // comes while a song plays, past its start and well before its end.
        val player = (compose.activity.application as LormetroApplication).settingsStore
        waitUntil {
            player.runtimeStateReader.value?.let {
                it.status in setOf(HostPlaybackRuntimeStatus.PLAYING, HostPlaybackRuntimeStatus.PROGRESS) &&
                    !it.buffering && it.positionMs >= 1_000L && (it.durationMs ?: 0L) - it.positionMs > 3_000L
            } == true
        }
        ShadowSystemClock.advanceBy(Duration.ofMinutes(15))
        // Run out, the timer pauses playback and is cleared. The timer checks once a second of
        // real time, so the wait idles at the pace of real time (the player's songs and checks
        // would otherwise run far ahead of it).
        compose.waitUntil(20_000) {
            Thread.sleep(20)
            idled {
                compose.onAllNodesWithTag("player.sleepTimerRemaining").fetchSemanticsNodes().isEmpty() &&
                    "paused" in compose.onNodeWithTag("player.playPauseButton").descriptions()
            }
        }
    }
}
