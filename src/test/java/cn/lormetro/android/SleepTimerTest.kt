package cn.lormetro.android

import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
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
        ShadowSystemClock.advanceBy(Duration.ofMinutes(15))
        // Run out, the timer pauses playback and is cleared.
        waitUntil {
            compose.onAllNodesWithTag("player.sleepTimerRemaining").fetchSemanticsNodes().isEmpty() &&
                "paused" in compose.onNodeWithTag("player.playPauseButton").descriptions()
        }
    }
}
