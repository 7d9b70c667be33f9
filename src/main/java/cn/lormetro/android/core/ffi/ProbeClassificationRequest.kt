package cn.lormetro.android.core.ffi

/**
 * Port and statusCode are UShort, so each holds 0 to 65535.
 */
data class ProbeClassificationRequest(
    var port: kotlin.UShort,
    var path: kotlin.String,
    var statusCode: kotlin.UShort,
    var headers: List<HttpHeader>,
    var body: kotlin.String
) {
    companion object
}
