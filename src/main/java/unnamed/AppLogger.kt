package unnamed

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The app's logger service, handed to the services that log through it. Entries go to
 * java.util.logging under the name "lormetro", one line each: tag, message, fields and the error.
 */
class AppLogger {
    private val logger = Logger.getLogger("lormetro")

    fun debug(tag: String, message: String, fields: Map<String, Any?> = emptyMap()) {
        log(Level.FINE, tag, message, null, fields)
    }

    fun info(tag: String, message: String, fields: Map<String, Any?> = emptyMap()) {
        log(Level.INFO, tag, message, null, fields)
    }

    fun warn(tag: String, message: String, error: Throwable? = null, fields: Map<String, Any?> = emptyMap()) {
        log(Level.WARNING, tag, message, error, fields)
    }

    /** A warning with fields and no error (ActiveServerRouteViewModel's call). */
    fun warn(tag: String, message: String, fields: Map<String, Any?>) {
        log(Level.WARNING, tag, message, null, fields)
    }

    fun error(tag: String, message: String, error: Throwable? = null, fields: Map<String, Any?> = emptyMap()) {
        log(Level.SEVERE, tag, message, error, fields)
    }

    /**
     * Writes one structured entry. Its "level" field (a [LogLevel] name) picks the severity;
     * every other field is written as given.
     */
    fun write(entry: Map<String, Any?>) {
        val level = when (entry["level"]) {
            LogLevel.ERROR.name -> Level.SEVERE
            LogLevel.WARNING.name -> Level.WARNING
            else -> Level.INFO
        }
        if (logger.isLoggable(level)) logger.log(level, entry.toString())
    }

    private fun log(level: Level, tag: String, message: String, error: Throwable?, fields: Map<String, Any?>) {
        if (!logger.isLoggable(level)) return
        val text = if (fields.isEmpty()) "$tag: $message" else "$tag: $message $fields"
        if (error != null) logger.log(level, text, error) else logger.log(level, text)
    }

    companion object {
        /** For callers that hold the logger in a field: the same as [AppLogger.error]. */
        @JvmStatic
        fun error(logger: AppLogger, tag: String, message: String, error: Throwable?) {
            logger.error(tag, message, error)
        }
    }
}
