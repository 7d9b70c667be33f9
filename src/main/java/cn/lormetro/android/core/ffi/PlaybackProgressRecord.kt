package cn.lormetro.android.core.ffi

/**
 * Position and duration are whole unsigned seconds; updatedAt stays an unparsed string.
 */
data class PlaybackProgressRecord(
    var `itemId`: kotlin.String, 
    var `serverId`: kotlin.String, 
    var `contentType`: LongAudioContentType, 
    var `positionSecs`: kotlin.ULong, 
    var `durationSecs`: kotlin.ULong, 
    var `completed`: kotlin.Boolean, 
    var `updatedAt`: kotlin.String, 
) {
    companion object
}
