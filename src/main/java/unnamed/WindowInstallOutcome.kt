package unnamed

/**
 * What installing a host playback window did to the engine: [LOADED] a new current item,
 * [UPDATED] the items around the current one (which kept playing), or [REUSED] nothing, because
 * the same window was already installed.
 */
enum class WindowInstallOutcome {
    LOADED,
    REUSED,
    UPDATED,
}
