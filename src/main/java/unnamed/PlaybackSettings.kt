package unnamed

/** The settings a host engine keeps across players: the playback speed (1.0 is normal). */
class PlaybackSettings {
    var speed: Double = 1.0
}
