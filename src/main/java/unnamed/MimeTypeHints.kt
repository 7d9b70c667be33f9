package unnamed

import androidx.media3.common.MimeTypes

/**
 * The MIME type Media3 should assume for a stream, from the core's content type hint: a MIME type
 * ("audio/flac", parameters dropped) or a bare format name ("flac"). Null when the hint is blank
 * or unknown, so the player detects the format itself.
 */
fun mimeTypeFromHint(hint: String?): String? {
    val value = hint?.substringBefore(';')?.trim()?.lowercase().orEmpty()
    if (value.isEmpty()) return null
    if ('/' in value) return value
    return when (value) {
        "mp3", "mpeg" -> MimeTypes.AUDIO_MPEG
        "flac" -> MimeTypes.AUDIO_FLAC
        "aac" -> MimeTypes.AUDIO_AAC
        "m4a", "mp4", "alac" -> MimeTypes.AUDIO_MP4
        "ogg", "oga" -> MimeTypes.AUDIO_OGG
        "opus" -> MimeTypes.AUDIO_OPUS
        "wav", "wave" -> MimeTypes.AUDIO_WAV
        "webm" -> MimeTypes.AUDIO_WEBM
        "amr" -> MimeTypes.AUDIO_AMR
        else -> null
    }
}
