package unnamed

/**
 * The app-wide device services the network layer shares: one [NetworkMonitor] per process, so
 * every user sees the same network state.
 */
class AppContainer(
    val networkMonitor: NetworkMonitor,
)
