package cn.lormetro.android.core.ffi

/**
 * errorId and httpStatus are unsigned; httpStatus covers 0 to 65535, or null.
 */
data class FfiErrorPayload(
    var version: String,
    var category: String,
    var code: String,
    var errorId: UInt,
    var message: String,
    var recoverable: Boolean,
    var context: Map<String, String>,
    var timestamp: String,
    var requestId: String?,
    var httpStatus: UShort?
) {
    companion object
}
