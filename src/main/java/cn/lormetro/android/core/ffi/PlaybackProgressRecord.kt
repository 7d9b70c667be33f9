package cn.lormetro.android.core.ffi

/**
 * Position and duration are whole unsigned seconds; updatedAt stays an unparsed string.
 */
data class PlaybackProgressRecord(
    var `itemId`: kotlin.String, 
    var `serverId`: kotlin.String, 
    var `contentType`: LongAudioContentType, 
    @get:JvmName("getPositionSecs_s_VKNKU")
    var `positionSecs`: kotlin.ULong, 
    @get:JvmName("getDurationSecs_s_VKNKU")
    var `durationSecs`: kotlin.ULong, 
    var `completed`: kotlin.Boolean, 
    var `updatedAt`: kotlin.String, 
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(itemId: kotlin.String, serverId: kotlin.String, contentType: LongAudioContentType, positionSecs: Long, durationSecs: Long, completed: kotlin.Boolean, updatedAt: kotlin.String, unused: Void?) : this(itemId, serverId, contentType, positionSecs.toULong(), durationSecs.toULong(), completed, updatedAt)

    companion object
}
