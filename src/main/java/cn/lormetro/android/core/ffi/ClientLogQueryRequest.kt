package cn.lormetro.android.core.ffi

/**
 * Every field may be null; pageSize is unsigned, so it cannot be negative.
 */
data class ClientLogQueryRequest(
    var startTimeMs: kotlin.Long?,
    var endTimeMs: kotlin.Long?,
    var level: ClientLogLevel?,
    var category: ClientLogCategory?,
    var source: ClientLogSource?,
    var beforeCursor: ClientPersistedLogCursor?,
    var pageSize: kotlin.UInt?
) {
    companion object
}
