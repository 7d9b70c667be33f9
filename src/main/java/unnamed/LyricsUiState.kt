package unnamed

import cn.lormetro.android.core.ffi.ParsedLyrics
import cn.lormetro.android.core.ffi.TrackInfo

/**
 * The lyrics view: the settings it follows (offset, keep-awake; swapped in by ContinuationTask#16
 * whenever they change), the track, whether its lyrics are loading, and the lyrics. The field order
 * is fixed: Java callers copy it through [copy$default] with a bit mask in this order.
 */
data class LyricsUiState(
    @JvmField val settings: CacheSettings = CacheSettings.DEFAULT,
    @JvmField val track: TrackInfo? = null,
    @JvmField val isLoading: Boolean = false,
    @JvmField val lyrics: ParsedLyrics? = null,
) {
    companion object {
        /** A copy in which each field whose bit is set in [mask] keeps [source]'s value. */
        @JvmStatic
        fun `copy$default`(
            source: LyricsUiState,
            settings: CacheSettings?,
            track: TrackInfo?,
            isLoading: Boolean,
            lyrics: ParsedLyrics?,
            mask: Int,
        ): LyricsUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return LyricsUiState(
                if (keep(0)) source.settings else settings!!,
                if (keep(1)) source.track else track,
                if (keep(2)) source.isLoading else isLoading,
                if (keep(3)) source.lyrics else lyrics,
            )
        }
    }
}
