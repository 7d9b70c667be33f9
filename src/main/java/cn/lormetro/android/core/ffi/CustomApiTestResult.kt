/*
 * Reports one API test outcome: success flag, status code, body preview and an optional error
 * message.
 */
package cn.lormetro.android.core.ffi

data class CustomApiTestResult(
    var success: Boolean,
    var statusCode: Int,
    var bodyPreview: String,
    var errorMessage: String?
) {
    companion object
}
