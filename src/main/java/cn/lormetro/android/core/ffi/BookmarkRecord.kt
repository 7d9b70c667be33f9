package cn.lormetro.android.core.ffi

/**
 * positionSecs is unsigned, so negatives cannot be stored; createdAt stays an unparsed string.
 */
data class BookmarkRecord(
    var id: kotlin.Long,
    var itemId: kotlin.String,
    var serverId: kotlin.String,
    var positionSecs: kotlin.ULong,
    var note: kotlin.String,
    var createdAt: kotlin.String
) {
    companion object
}
