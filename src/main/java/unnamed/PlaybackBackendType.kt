package unnamed

/** The two host engines: Media3 ExoPlayer, and FFmpeg decoding for formats ExoPlayer can't play. */
enum class PlaybackBackendType {
    EXO_PLAYER,
    FFMPEG_DECODED,
}
