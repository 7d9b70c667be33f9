/*
 * Holds one track's display fields for a smart playlist preview: the id and names as strings, a
 * genre list, and optional unsigned numbers that are null when the value is absent.
 */
package cn.lormetro.android.core.ffi

/**
 * The unsigned getters carry fixed JVM names so Java code can call them, since Kotlin otherwise
 * mangles the names of members typed with unsigned value classes.
 */
data class SmartPlaylistPreviewItem (
    var `id`: kotlin.String, 
    var `name`: kotlin.String, 
    var `artistName`: kotlin.String, 
    var `albumName`: kotlin.String, 
    @get:JvmName("getTrackNumber_0hXNFcg")
    var `trackNumber`: kotlin.UInt?, 
    @get:JvmName("getDurationSecs_0hXNFcg")
    var `durationSecs`: kotlin.UInt?, 
    @get:JvmName("getYear_0hXNFcg")
    var `year`: kotlin.UInt?, 
    var `genres`: List<kotlin.String>, 
    @get:JvmName("getRating_7PGSa80")
    var `rating`: kotlin.UByte?, 
    @get:JvmName("getPlayCount_0hXNFcg")
    var `playCount`: kotlin.UInt?
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(id: kotlin.String, name: kotlin.String, artistName: kotlin.String, albumName: kotlin.String, trackNumber: Any?, durationSecs: Any?, year: Any?, genres: List<kotlin.String>, rating: Any?, playCount: Any?, unused: Void?) : this(id, name, artistName, albumName, trackNumber as UInt?, durationSecs as UInt?, year as UInt?, genres, rating as UByte?, playCount as UInt?)

    companion object
}
