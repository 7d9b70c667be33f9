package cn.lormetro.android.core.ffi

/**
 * Data-class equality compares body by reference, since ByteArray does not override equals.
 */
data class SdkHttpRequest(
    var method: SdkHttpMethod, 
    var url: String, 
    var headers: List<HttpHeader>, 
    var body: ByteArray, 
    @get:JvmName("getTimeoutMs_6VbMDqA")
    var timeoutMs: ULong?, 
    var followRedirects: Boolean
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(method: SdkHttpMethod, url: String, headers: List<HttpHeader>, body: ByteArray, timeoutMs: Any?, followRedirects: Boolean, unused: Void?) : this(method, url, headers, body, timeoutMs as ULong?, followRedirects)

    companion object
}
