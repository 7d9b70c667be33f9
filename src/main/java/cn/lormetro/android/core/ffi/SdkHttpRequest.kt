package cn.lormetro.android.core.ffi

/**
 * Data-class equality compares body by reference, since ByteArray does not override equals.
 */
data class SdkHttpRequest(
    var method: SdkHttpMethod, 
    var url: String, 
    var headers: List<HttpHeader>, 
    var body: ByteArray, 
    var timeoutMs: ULong?, 
    var followRedirects: Boolean
) {
    companion object
}
