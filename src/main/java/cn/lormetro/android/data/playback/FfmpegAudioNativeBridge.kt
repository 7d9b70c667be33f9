package cn.lormetro.android.data.playback

/**
 * The app's bridge to its native FFmpeg audio decoder (JNI library [LIBRARY]), which the FFmpeg
 * playback backend opens streams through. The library is loaded on first use; without it each
 * call throws UnsatisfiedLinkError.
 */
object FfmpegAudioNativeBridge {
    const val LIBRARY = "lormetro_ffmpeg"

    private val loaded: Throwable? by lazy {
        try {
            System.loadLibrary(LIBRARY)
            null
        } catch (e: Throwable) {
            e
        }
    }

    private fun ensureLoaded() {
        loaded?.let { throw UnsatisfiedLinkError("$LIBRARY: ${it.message}").initCause(it) }
    }

    /**
     * Opens [url] for decoding, sending [headers] ("Name: value") with the HTTP request, and
     * returns the stream's handle.
     */
    fun open(url: String, headers: Array<String>): Long {
        ensureLoaded()
        return nativeOpen(url, headers)
    }

    /** The opened stream's sample rate, channel count and duration in ms (0 when unknown). */
    fun streamInfo(handle: Long): LongArray {
        ensureLoaded()
        return nativeStreamInfo(handle)
    }

    @JvmStatic private external fun nativeOpen(url: String, headers: Array<String>): Long

    @JvmStatic private external fun nativeStreamInfo(handle: Long): LongArray
}
