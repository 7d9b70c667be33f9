package cn.lormetro.android.core.ffi

/**
 * positionSecs is unsigned, so negatives cannot be stored; createdAt stays an unparsed string.
 */
data class BookmarkRecord(
    var id: kotlin.Long,
    var itemId: kotlin.String,
    var serverId: kotlin.String,
    @get:JvmName("getPositionSecs_s_VKNKU")
    var positionSecs: kotlin.ULong,
    var note: kotlin.String,
    var createdAt: kotlin.String
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(id: kotlin.Long, itemId: kotlin.String, serverId: kotlin.String, positionSecs: Long, note: kotlin.String, createdAt: kotlin.String, unused: Void?) : this(id, itemId, serverId, positionSecs.toULong(), note, createdAt)

    companion object
}
