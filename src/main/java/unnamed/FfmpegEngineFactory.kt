package unnamed

/** Builds the FFmpeg engine when [PlaybackController] falls back to it. */
fun interface FfmpegEngineFactory {
    fun get(): PlaybackEngine
}
