package cn.lormetro.android.core.ffi

/**
 * errorId and httpStatus are unsigned; httpStatus covers 0 to 65535, or null.
 */
data class FfiErrorPayload(
    var version: String,
    var category: String,
    var code: String,
    @get:JvmName("getErrorId_pVg5ArA")
    var errorId: UInt,
    var message: String,
    var recoverable: Boolean,
    var context: Map<String, String>,
    var timestamp: String,
    var requestId: String?,
    @get:JvmName("getHttpStatus_XRpZGF0")
    var httpStatus: UShort?
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(version: String, category: String, code: String, errorId: Int, message: String, recoverable: Boolean, context: Map<String, String>, timestamp: String, requestId: String?, httpStatus: Any?, unused: Void?) : this(version, category, code, errorId.toUInt(), message, recoverable, context, timestamp, requestId, httpStatus as UShort?)

    companion object
}
