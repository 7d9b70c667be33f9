/*
 * Mutable data holder for one client log entry: time, level, category, operation, source, and
 * optional message, request id, error code and JSON details.
 */
package cn.lormetro.android.core.ffi

data class ClientLogRecord(
    var timestampMs: Long,
    var level: ClientLogLevel,
    var category: ClientLogCategory,
    var operation: String,
    var message: String?,
    var requestId: String?,
    var errorCode: String?,
    var detailsJson: String?,
    var source: ClientLogSource
) {
    companion object
}
