package cn.lormetro.android.core.ffi

/**
 * HTTP response: status code, headers and body.
 */
data class SdkHttpResponse(
    @get:JvmName("getStatusCode_Mh2AYeg")
    var statusCode: kotlin.UShort,
    var headers: List<HttpHeader>,
    var body: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkHttpResponse) return false
        if (statusCode != other.statusCode) return false
        if (headers != other.headers) return false
        if (!body.contentEquals(other.body)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = statusCode.hashCode()
        result = 31 * result + headers.hashCode()
        // Hashes the byte contents, so two arrays holding the same bytes give the same value.
        result = 31 * result + body.contentHashCode()
        return result
    }

    /**
     * contentToString lists every byte, as in [1, 2], so a large body makes a long string.
     */
    override fun toString(): String = "SdkHttpResponse(statusCode=$statusCode, headers=$headers, body=${body.contentToString()})"
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(statusCode: Short, headers: List<HttpHeader>, body: ByteArray, unused: Void?) : this(statusCode.toUShort(), headers, body)


    companion object
}
