package unnamed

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
}
