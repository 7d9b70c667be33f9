package cn.lormetro.android

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's AudioTrack reports every written frame as played at once, so a song ends as fast
 * as it decodes and the tests race its end. This one plays the written frames at the track's
 * sample rate on Robolectric's clock, as a device does: songs last their length in test time.
 * Registered for all tests in robolectric.properties.
 */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var playedFrames = 0L
    private var playingSince = -1L

    private fun advance() {
        if (playingSince < 0) return
        val now = SystemClock.uptimeMillis()
        val frames = (now - playingSince) * track.sampleRate / 1000
        if (frames > 0) {
            playedFrames = minOf(super.getPlaybackHeadPosition().toLong(), playedFrames + frames)
            playingSince = now
        }
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        advance()
        return playedFrames.toInt()
    }

    @Implementation
    override fun play() {
        super.play()
        if (playingSince < 0) playingSince = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun native_pause() {
        advance()
        playingSince = -1
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedFrames = 0
    }
}
