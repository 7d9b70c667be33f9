package cn.lormetro.android.core.ffi

/**
 * Nullable fields may be absent; rating, as an unsigned byte, spans 0 to 255.
 */
data class SmartPlaylistPreviewItem (
    var `id`: kotlin.String, 
    var `name`: kotlin.String, 
    var `artistName`: kotlin.String, 
    var `albumName`: kotlin.String, 
    var `trackNumber`: kotlin.UInt?, 
    var `durationSecs`: kotlin.UInt?, 
    var `year`: kotlin.UInt?, 
    var `genres`: List<kotlin.String>, 
    var `rating`: kotlin.UByte?, 
    var `playCount`: kotlin.UInt?
) {
    companion object
}
