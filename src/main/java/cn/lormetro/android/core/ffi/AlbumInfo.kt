package cn.lormetro.android.core.ffi

/**
 * Album payload.
 */
data class AlbumInfo (
  var id: kotlin.String, 
  var libraryId: kotlin.String?, 
  var name: kotlin.String, 
  var artistId: kotlin.String, 
  var artistName: kotlin.String, 
  var artists: List<ArtistRef>, 
  var albumArtists: List<ArtistRef>, 
  var artistsDisplay: kotlin.String, 
  var year: kotlin.Int?, 
  var trackCount: kotlin.Int, 
  var durationSecs: kotlin.Int, 
  var thumbnailUrl: kotlin.String?, 
  var starred: kotlin.Boolean, 
  @get:JvmName("getRating_7PGSa80")
    var rating: kotlin.UByte?, 
  var fileFormat: kotlin.String?, 
  @get:JvmName("getBitrate_0hXNFcg")
    var bitrate: kotlin.UInt?
) {
  /**
   * Kept empty so extension functions declared on AlbumInfo.Companion can be called as
   * AlbumInfo.foo() without changing this class.
   */
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(id: kotlin.String, libraryId: kotlin.String?, name: kotlin.String, artistId: kotlin.String, artistName: kotlin.String, artists: List<ArtistRef>, albumArtists: List<ArtistRef>, artistsDisplay: kotlin.String, year: kotlin.Int?, trackCount: kotlin.Int, durationSecs: kotlin.Int, thumbnailUrl: kotlin.String?, starred: kotlin.Boolean, rating: Any?, fileFormat: kotlin.String?, bitrate: Any?, unused: Void?) : this(id, libraryId, name, artistId, artistName, artists, albumArtists, artistsDisplay, year, trackCount, durationSecs, thumbnailUrl, starred, rating as UByte?, fileFormat, bitrate as UInt?)

  companion object
}
