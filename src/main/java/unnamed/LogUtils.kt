package unnamed

/**
 * Helpers that build the field maps of log entries. The first argument is the object the entry is
 * about (a logger or a config holder); it does not go into the map.
 */
object LogUtils {
    /** The fields of an entry with one field. */
    @JvmStatic
    fun singleField(owner: Any?, key: String, value: Any?): Map<String, Any?> = mapOf(key to value)

    /** The same as [singleField]. */
    @JvmStatic
    fun withField(owner: Any?, key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
}
