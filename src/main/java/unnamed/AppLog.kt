package unnamed

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The app's static logging entry points.
 */
object AppLog {
    private val logger = Logger.getLogger("lormetro")

    /**
     * An entry of Android priority [priority] (android.util.Log.VERBOSE ... ASSERT) with the error
     * it reports and structured fields.
     */
    @JvmStatic
    fun log(priority: Int, tag: String, message: String, error: Throwable?, fields: Map<String, Any?>) {
        val level = when {
            priority >= 6 -> java.util.logging.Level.SEVERE
            priority == 5 -> java.util.logging.Level.WARNING
            priority == 4 -> java.util.logging.Level.INFO
            else -> java.util.logging.Level.FINE
        }
        if (logger.isLoggable(level)) logger.log(level, "$tag: $message $fields", error)
    }

    // A warning with structured fields.
    @JvmStatic
    fun l(tag: String, message: String, fields: Map<String, Any?>) {
        logger.warning("$tag: $message $fields")
    }

    /**
     * An entry of Android priority [level] (2 verbose ... 6 error, 7 assert) with structured
     * fields.
     */
    @JvmStatic
    fun log(tag: String, message: String, fields: Map<String, Any?>?, level: Int) {
        val julLevel = when {
            level >= 6 -> Level.SEVERE
            level == 5 -> Level.WARNING
            level == 4 -> Level.INFO
            else -> Level.FINE
        }
        if (logger.isLoggable(julLevel)) logger.log(julLevel, "$tag: $message ${fields.orEmpty()}")
    }
}
