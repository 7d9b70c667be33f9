package unnamed

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The app's static logging entry points.
 */
object AppLog {
    private val logger = Logger.getLogger("lormetro")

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
