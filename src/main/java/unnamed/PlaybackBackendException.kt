package unnamed

/** A host engine command that can't run, for example before any engine exists. */
class PlaybackBackendException(message: String, cause: Throwable? = null) : Exception(message, cause)
