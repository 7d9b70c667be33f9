package unnamed

// The states HomeViewModel2 (the first commit's daily recommendation page view model) and
// ActiveServerRouteViewModel hold.

/** HomeViewModel2's page state: idle, or the message of the step that failed. */
sealed class ServerState {
    object IdleServer : ServerState()

    data class AppException(val message: String) : ServerState()
}

/** HomeViewModel2's songs: the app's track model. */
typealias MusicTrackItem = MediaTrack

/** HomeViewModel2's artists: the app's artist model. */
typealias MusicArtistItem = ArtistDetails

/** ActiveServerRouteViewModel's state: nothing resolved yet. */
sealed class ActiveServerState {
    object Empty : ActiveServerState()
}
