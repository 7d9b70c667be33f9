package unnamed

import kotlin.math.pow

/** Which ReplayGain tags win when a track has both. */
enum class ReplayGainMode {
    TRACK,
    ALBUM,
}

/**
 * The player volume factor (0.0 to 1.0) for ReplayGain: the preferred gain of [mode] (falling
 * back to the other one) plus [preampDb], in dB, turned into a linear factor and lowered so the
 * matching peak does not clip. Without gain tags, or when [enabled] is false, it is 1.0. The
 * player can't amplify, so positive gains are capped at 1.0.
 */
fun computeReplayGainVolume(
    enabled: Boolean,
    mode: ReplayGainMode,
    preampDb: Double,
    albumGain: Double?,
    albumPeak: Double?,
    trackGain: Double?,
    trackPeak: Double?,
): Double {
    if (!enabled) return 1.0
    val (gain, peak) = when (mode) {
        ReplayGainMode.ALBUM -> if (albumGain != null) albumGain to albumPeak else trackGain to trackPeak
        ReplayGainMode.TRACK -> if (trackGain != null) trackGain to trackPeak else albumGain to albumPeak
    }
    if (gain == null || gain.isNaN()) return 1.0
    var factor = 10.0.pow((gain + preampDb) / 20.0)
    if (peak != null && peak > 0.0 && factor * peak > 1.0) {
        factor = 1.0 / peak
    }
    return factor.coerceIn(0.0, 1.0)
}
