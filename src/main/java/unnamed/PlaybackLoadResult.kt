package unnamed

/**
 * What [PlaybackEngine.load] did: [LOADED] the request's current item from its start position, or
 * [UPDATED] only the items around it, because that item was already the engine's current one.
 */
enum class PlaybackLoadResult {
    LOADED,
    UPDATED,
}
