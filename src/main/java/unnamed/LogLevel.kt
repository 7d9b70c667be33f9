package unnamed

/**
 * Severity of a message posted on the app's message bus ([BusMessage]). The snackbar shows INFO
 * and WARNING briefly and ERROR longer, by ordinal.
 */
enum class LogLevel {
    INFO,
    WARNING,
    ERROR,
}
