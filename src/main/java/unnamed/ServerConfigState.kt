package unnamed

/** Where the server form is: the type is being chosen, or the type's address and login are filled in. */
enum class ConfigStage { SERVER_TYPE_SELECTION, SERVER_CONFIG }

/**
 * The server form (server_configuration): the type, the address parts the endpoint is built from
 * (host, port, path, SSL), the login (username, password, and the one-time code when the server
 * asks for a second factor) and how the request is going. [attemptId] names the login attempt that
 * waits for the code; [serverId] is the saved server, once the login saved it (or the one edited).
 */
data class ServerConfigState(
    val stage: ConfigStage,
    val type: LocationType,
    @JvmField val loading: Boolean,
    @JvmField val connecting: Boolean,
    @JvmField val host: String,
    @JvmField val port: String,
    val remotePath: String,
    @JvmField val username: String,
    val secure: Boolean,
    @JvmField val password: String,
    @JvmField val nickname: String,
    @JvmField val otpCode: String,
    @JvmField val endpoint: String,
    @JvmField val usernameHint: String,
    @JvmField val otpRequired: Boolean,
    @JvmField val error: String?,
    val plexToken: String?,
    @JvmField val serverId: String?,
    @JvmField val readOnly: Boolean,
    val plexResources: List<PlexResourceInfo>,
    val resourcesLoading: Boolean,
    @JvmField val attemptId: String? = null,
    @JvmField val serverName: String? = null,
    /** The Plex sign-in waiting for the user: the page to open and the PIN it shows. */
    val plexAuthUrl: String? = null,
    val plexPinCode: String? = null,
) {
    /** The form's names for the path and the SSL switch (the screen reads these). */
    @JvmField val path: String = remotePath
    @JvmField val useSsl: Boolean = secure

    /** The section title: the server type's name. */
    @JvmField val title: String = type.displayName()
}

/** The type's name as the form shows it. */
fun LocationType.displayName(): String = when (this) {
    LocationType.NAVIDROME -> "Navidrome"
    LocationType.SUBSONIC -> "Subsonic"
    LocationType.PLEX -> "Plex"
    LocationType.JELLYFIN -> "Jellyfin"
    LocationType.EMBY -> "Emby"
    LocationType.AUDIOSTATION -> "Synology Audio Station"
    LocationType.AUDIOBOOKSHELF -> "Audiobookshelf"
    LocationType.LOCALFILE -> "本地文件"
}

/** What the form does once: nothing, or leave because the server is saved. */
sealed class ServerConfigEffect {
    object None : ServerConfigEffect()
    object Done : ServerConfigEffect()
}

/** The server was saved (the form's one event). */
object BoolSignal

/**
 * A Plex server the signed-in account may use (the resource choice), as the core's PlexResource
 * lists it; [id] is its client identifier, which selectPlexResource takes.
 */
data class PlexResourceInfo(
    val clientIdentifier: String,
    val name: String,
    val accessToken: String,
    val product: String,
    val productVersion: String,
    val owned: Boolean,
    val presence: Boolean,
    val connections: List<PlexConnectionInfo>,
) {
    val id: String get() = clientIdentifier
}
