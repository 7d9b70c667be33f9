package unnamed

/**
 * An entry at Android priority [level] (3 debug, 4 info, 5 warn, 6 error and above) with the
 * structured fields [extra], for callers that pass the priority as a number.
 */
fun AppLogger.log(tag: String, message: String, extra: Map<String, Any?> = emptyMap(), level: Int) {
    when {
        level >= 6 -> error(tag, message, null, extra)
        level == 5 -> warn(tag, message, null, extra)
        level == 4 -> info(tag, message, extra)
        else -> debug(tag, message, extra)
    }
}
