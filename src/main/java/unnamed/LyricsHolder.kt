package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the network proxy the app's HTTP traffic goes through, as read from the core's config.
 */
class LyricsHolder {
    val state = AtomicReference(LyricsState())

    /** The same reference, under the name the settings sync writes it by. */
    val proxyConfig: AtomicReference<LyricsState> get() = state
}

/**
 * The proxy in effect: its URL, and whether it is on. Off by default.
 */
data class LyricsState(
    val host: String? = null,
    val enabled: Boolean = false
)
