package cn.lormetro.android.core.ffi

/**
 * Data class equality and hashing compare every field, lists included. Unsigned fields can never
 * go negative, and a null field means no value.
 */
data class TrackInfo (
    var id: kotlin.String, 
    var name: kotlin.String, 
    var artistId: kotlin.String, 
    var artistName: kotlin.String, 
    var artists: List<ArtistRef>, 
    var albumArtists: List<ArtistRef>, 
    var artistsDisplay: kotlin.String, 
    var albumId: kotlin.String, 
    var albumName: kotlin.String, 
    var albumArtistName: kotlin.String?, 
    var trackNumber: kotlin.Int?, 
    var discNumber: kotlin.Int?, 
    var durationSecs: kotlin.Int, 
    var thumbnailUrl: kotlin.String?, 
    var starred: kotlin.Boolean, 
    var rating: kotlin.UByte?, 
    var isMissing: kotlin.Boolean, 
    var fileFormat: kotlin.String?, 
    var bitrate: kotlin.UInt?, 
    var lyrics: kotlin.String?, 
    var year: kotlin.Int?, 
    var genres: List<kotlin.String>, 
    var playCount: kotlin.UInt?, 
    var lastPlayedAt: kotlin.String?, 
    var createdAt: kotlin.String?, 
    var path: kotlin.String?, 
    var fileSizeBytes: kotlin.ULong?, 
    var albumGain: kotlin.Double?, 
    var albumPeak: kotlin.Double?, 
    var trackGain: kotlin.Double?, 
    var trackPeak: kotlin.Double?
) {
    /**
     * The empty companion lets extension functions be declared on it and called on the class name.
     */
    companion object
}
