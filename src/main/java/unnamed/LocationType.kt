package unnamed

import cn.lormetro.android.core.ffi.ServerType

/**
 * The kind of a music source as the app names it (navigation arguments use these names):
 * LOCALFILE is the device's own music folder, the others are servers.
 */
enum class LocationType {
    NAVIDROME,
    SUBSONIC,
    PLEX,
    JELLYFIN,
    EMBY,
    AUDIOSTATION,
    AUDIOBOOKSHELF,
    LOCALFILE;

    /** The type's name as the app shows it (a server with no nickname is shown under it). */
    fun label(): String = displayName()

    companion object {
        @JvmStatic
        fun of(type: ServerType): LocationType =
            when (type) {
                ServerType.NAVIDROME -> NAVIDROME
                ServerType.SUBSONIC -> SUBSONIC
                ServerType.PLEX -> PLEX
                ServerType.JELLYFIN -> JELLYFIN
                ServerType.EMBY -> EMBY
                ServerType.AUDIO_STATION -> AUDIOSTATION
                ServerType.AUDIOBOOKSHELF -> AUDIOBOOKSHELF
                ServerType.LOCAL_FILE -> LOCALFILE
            }
    }
}
