package unnamed

/**
 * Static logging for services that report a handled failure with structured fields. The last
 * argument is the default mask of the call it stands for (AppLogger.warn with no error, mask 4):
 * the entry is always a warning without a throwable.
 */
object Logger {
    @JvmStatic
    fun log(tag: String, message: String, fields: Map<String, Any?>, defaults: Int) {
        AppLog.l(tag, message, fields)
    }
}
