package unnamed

/**
 * A user-facing message posted on the app's message bus ([EventLogger]) and shown as a snackbar.
 */
data class BusMessage(
    val text: String,
    val level: LogLevel,
) {
    /** The same text, under the name the logging side reads. */
    val message: String get() = text
}
