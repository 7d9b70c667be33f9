package unnamed

import cn.lormetro.android.core.ffi.LibraryInfo
import cn.lormetro.android.core.ffi.MusicDailyRecommendationKind

/**
 * The settings screen's state: the stored settings (swapped in by ContinuationTask#21 whenever they
 * change), the message of the last failed save, the active music library as (server id,
 * library), and the daily recommendation kind of the active library (personalisation screen). The field order is fixed: Java callers copy it through [copy$default] with a bit mask
 * in this order.
 */
data class CacheSettingsState(
    @JvmField val settings: CacheSettings = CacheSettings.DEFAULT,
    @JvmField val statusText: String? = null,
    @JvmField val activeMusicLibrary: Pair<String, LibraryInfo>? = null,
    @JvmField val dailyRecommendation: DailyRecommendationState = DailyRecommendationState(),
) {
    companion object {
        /**
         * A copy in which each field whose bit is set in [mask] keeps [source]'s value; the daily
         * recommendation state always stays [source]'s.
         */
        @JvmStatic
        fun `copy$default`(
            source: CacheSettingsState,
            settings: CacheSettings?,
            statusText: String?,
            activeMusicLibrary: Pair<String, LibraryInfo>?,
            mask: Int,
        ): CacheSettingsState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return CacheSettingsState(
                if (keep(0)) source.settings else settings!!,
                if (keep(1)) source.statusText else statusText,
                if (keep(2)) source.activeMusicLibrary else activeMusicLibrary,
                source.dailyRecommendation,
            )
        }
    }
}

/**
 * The daily recommendation kind (tracks or albums) chosen for the active music library; null
 * until the core answered. [loading] while it is read, [updating] while a new choice is saved.
 */
data class DailyRecommendationState(
    @JvmField val kind: MusicDailyRecommendationKind? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val updating: Boolean = false,
)
