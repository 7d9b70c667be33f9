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
  var rating: kotlin.UByte?, 
  var fileFormat: kotlin.String?, 
  var bitrate: kotlin.UInt?
) {
  /**
   * Kept empty so extension functions declared on AlbumInfo.Companion can be called as
   * AlbumInfo.foo() without changing this class.
   */
  companion object
}
