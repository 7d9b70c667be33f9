/*
 * Carries the metadata of one track (artist and album references, playback statistics, file
 * details, and gain and peak values) as a mutable data class. The primary constructor sets every
 * property. The secondary constructor takes the four unsigned fields as Any?, casts them to
 * UByte?, UInt? or ULong? and delegates to the primary one; its trailing Void? parameter is never
 * read. A null argument stays null through the cast, while a non-null value of another type throws
 * ClassCastException.
 */
package cn.lormetro.android.core.ffi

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
    @get:JvmName("getRating_7PGSa80")
    var rating: kotlin.UByte?, 
    var isMissing: kotlin.Boolean, 
    var fileFormat: kotlin.String?, 
    @get:JvmName("getBitrate_0hXNFcg")
    var bitrate: kotlin.UInt?, 
    var lyrics: kotlin.String?, 
    var year: kotlin.Int?, 
    var genres: List<kotlin.String>, 
    @get:JvmName("getPlayCount_0hXNFcg")
    var playCount: kotlin.UInt?, 
    var lastPlayedAt: kotlin.String?, 
    var createdAt: kotlin.String?, 
    var path: kotlin.String?, 
    @get:JvmName("getFileSizeBytes_6VbMDqA")
    var fileSizeBytes: kotlin.ULong?, 
    var albumGain: kotlin.Double?, 
    var albumPeak: kotlin.Double?, 
    var trackGain: kotlin.Double?, 
    var trackPeak: kotlin.Double?
) {
    /**
     * The empty companion lets extension functions be declared on it and called on the class name.
     */
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(id: kotlin.String, name: kotlin.String, artistId: kotlin.String, artistName: kotlin.String, artists: List<ArtistRef>, albumArtists: List<ArtistRef>, artistsDisplay: kotlin.String, albumId: kotlin.String, albumName: kotlin.String, albumArtistName: kotlin.String?, trackNumber: kotlin.Int?, discNumber: kotlin.Int?, durationSecs: kotlin.Int, thumbnailUrl: kotlin.String?, starred: kotlin.Boolean, rating: Any?, isMissing: kotlin.Boolean, fileFormat: kotlin.String?, bitrate: Any?, lyrics: kotlin.String?, year: kotlin.Int?, genres: List<kotlin.String>, playCount: Any?, lastPlayedAt: kotlin.String?, createdAt: kotlin.String?, path: kotlin.String?, fileSizeBytes: Any?, albumGain: kotlin.Double?, albumPeak: kotlin.Double?, trackGain: kotlin.Double?, trackPeak: kotlin.Double?, unused: Void?) : this(id, name, artistId, artistName, artists, albumArtists, artistsDisplay, albumId, albumName, albumArtistName, trackNumber, discNumber, durationSecs, thumbnailUrl, starred, rating as UByte?, isMissing, fileFormat, bitrate as UInt?, lyrics, year, genres, playCount as UInt?, lastPlayedAt, createdAt, path, fileSizeBytes as ULong?, albumGain, albumPeak, trackGain, trackPeak)

    companion object
}
