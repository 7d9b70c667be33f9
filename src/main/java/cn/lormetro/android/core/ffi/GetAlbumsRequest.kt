/*
 * Requests a page of albums: the cursor is required, while artist, genre, sort field, sort order
 * and semantic filter are all nullable.
 */
package cn.lormetro.android.core.ffi

data class GetAlbumsRequest(
    var artistId: String?, 
    var genreId: String?, 
    var cursor: PageCursor, 
    var sortBy: SortField?, 
    var sortOrder: SortOrder?, 
    var semanticFilter: LibrarySemanticFilter?
) {
    companion object
}
