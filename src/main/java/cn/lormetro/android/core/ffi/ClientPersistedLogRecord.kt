/*
 * Carries every ClientLogRecord field plus a numeric id, an optional entityId and a createdAtMs
 * time. Its id and timestampMs match the two fields of ClientPersistedLogCursor.
 */
package cn.lormetro.android.core.ffi

data class ClientPersistedLogRecord(
    var id: Long,
    var timestampMs: Long,
    var level: ClientLogLevel,
    var category: ClientLogCategory,
    var operation: String,
    var message: String?,
    var entityId: String?,
    var requestId: String?,
    var errorCode: String?,
    var detailsJson: String?,
    var source: ClientLogSource,
    var createdAtMs: Long
) {
    companion object
}
