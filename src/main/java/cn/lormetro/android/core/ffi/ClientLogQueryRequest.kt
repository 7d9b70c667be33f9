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
    @get:JvmName("getPageSize_0hXNFcg")
    var pageSize: kotlin.UInt?
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(startTimeMs: kotlin.Long?, endTimeMs: kotlin.Long?, level: ClientLogLevel?, category: ClientLogCategory?, source: ClientLogSource?, beforeCursor: ClientPersistedLogCursor?, pageSize: Any?, unused: Void?) : this(startTimeMs, endTimeMs, level, category, source, beforeCursor, pageSize as UInt?)

    companion object
}
