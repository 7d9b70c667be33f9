package cn.lormetro.android.core.ffi

/**
 * Port and statusCode are UShort, so each holds 0 to 65535.
 */
data class ProbeClassificationRequest(
    @get:JvmName("getPort_Mh2AYeg")
    var port: kotlin.UShort,
    var path: kotlin.String,
    @get:JvmName("getStatusCode_Mh2AYeg")
    var statusCode: kotlin.UShort,
    var headers: List<HttpHeader>,
    var body: kotlin.String
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(port: Short, path: kotlin.String, statusCode: Short, headers: List<HttpHeader>, body: kotlin.String, unused: Void?) : this(port.toUShort(), path, statusCode.toUShort(), headers, body)

    companion object
}
