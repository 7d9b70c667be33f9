/*
 * Requests a page of artists: only the cursor is non-null, while genre, role key, starred flag and
 * sort options may be null.
 */
package cn.lormetro.android.core.ffi

data class GetArtistsRequest(
    var cursor: PageCursor, 
    var genreId: String?, 
    var roleKey: String?, 
    var starredOnly: Boolean?, 
    var sortBy: SortField?, 
    var sortOrder: SortOrder?
) {
    companion object
}
