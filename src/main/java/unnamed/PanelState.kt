package unnamed

import cn.lormetro.android.core.ffi.ParsedLyrics
import cn.lormetro.android.core.ffi.TrackInfo

/**
 * The now-playing panel: the settings it follows, the track, its position and length, whether it
 * plays or buffers, its lyrics, the last error and whether the lyrics are shown. The field order is
 * fixed: Java callers copy it through [copy$default] with a bit mask in this order.
 */
data class PanelState(
    @JvmField val settings: CacheSettings = CacheSettings.DEFAULT,
    @JvmField val track: TrackInfo? = null,
    @JvmField val positionMs: Long = 0L,
    @JvmField val durationMs: Long = 0L,
    @JvmField val isPlaying: Boolean = false,
    @JvmField val isBuffering: Boolean = false,
    @JvmField val lyrics: ParsedLyrics? = null,
    @JvmField val errorMessage: String? = null,
    @JvmField val showLyrics: Boolean = false,
) {
    companion object {
        /** A copy in which each field whose bit is set in [mask] keeps [source]'s value. */
        @JvmStatic
        fun `copy$default`(
            source: PanelState,
            settings: CacheSettings?,
            track: TrackInfo?,
            positionMs: Long,
            durationMs: Long,
            isPlaying: Boolean,
            isBuffering: Boolean,
            lyrics: ParsedLyrics?,
            errorMessage: String?,
            showLyrics: Boolean,
            mask: Int,
        ): PanelState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return PanelState(
                if (keep(0)) source.settings else settings!!,
                if (keep(1)) source.track else track,
                if (keep(2)) source.positionMs else positionMs,
                if (keep(3)) source.durationMs else durationMs,
                if (keep(4)) source.isPlaying else isPlaying,
                if (keep(5)) source.isBuffering else isBuffering,
                if (keep(6)) source.lyrics else lyrics,
                if (keep(7)) source.errorMessage else errorMessage,
                if (keep(8)) source.showLyrics else showLyrics,
            )
        }
    }
}
