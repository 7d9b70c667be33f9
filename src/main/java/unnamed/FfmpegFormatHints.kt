package unnamed

/**
 * Formats that ExoPlayer can't decode on Android, so [PlaybackController] sends them straight to
 * the FFmpeg backend. Matched against a source's content type hint (trimmed, lower case) and its
 * file extension (lower case, without the dot).
 */
object FfmpegFormatHints {
    val contentTypes: Set<String> = setOf(
        "audio/ape",
        "audio/x-ape",
        "audio/x-monkeys-audio",
        "audio/x-ms-wma",
        "audio/wavpack",
        "audio/x-wavpack",
        "audio/dsf",
        "audio/x-dsf",
        "audio/x-dff",
        "audio/dsd",
        "audio/x-tta",
        "audio/x-musepack",
        "audio/aiff",
        "audio/x-aiff",
    )

    val fileExtensions: Set<String> = setOf(
        "ape", "wma", "wv", "dsf", "dff", "tta", "mpc", "aif", "aiff", "tak",
    )
}
