/*
 * Holds a page of albums, a total flagged as known or not, and an optional cursor.
 */
package cn.lormetro.android.core.ffi

/**
 * Paginated album response.
 */
data class AlbumsResponse (
  var items: List<AlbumInfo>, 
  var total: kotlin.Int, 
  var totalKnown: kotlin.Boolean, 
  var nextCursor: PageCursor?
) {
  companion object
}
