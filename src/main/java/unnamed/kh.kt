package unnamed

/** JSON text helpers of the stream cache's metadata files ([MediaCacheEntry]). */
object kh {
    /** The characters [e] escapes with a backslash of their own. */
    @JvmField
    val a: Set<Char> = setOf('"', '\\')

    /** [value] as a JSON string literal, quotes included: `a"b` gives `"a\"b"`. */
    @JvmStatic
    fun e(value: String): String {
        val sb = StringBuilder(value.length + 2).append('"')
        for (ch in value) {
            when {
                ch in a -> sb.append('\\').append(ch)
                ch == '\n' -> sb.append("\\n")
                ch == '\r' -> sb.append("\\r")
                ch == '\t' -> sb.append("\\t")
                ch < ' ' -> sb.append("\\u").append(String.format("%04x", ch.code))
                else -> sb.append(ch)
            }
        }
        return sb.append('"').toString()
    }
}
