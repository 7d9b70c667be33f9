/*
 * Combines three nullable id filters, a required page cursor, nullable sorting and a nullable
 * semantic filter; only the cursor must be supplied non-null.
 */
package cn.lormetro.android.core.ffi

data class GetTracksRequest (
    var albumId: kotlin.String?, 
    var artistId: kotlin.String?, 
    var genreId: kotlin.String?, 
    var cursor: PageCursor, 
    var sortBy: SortField?, 
    var sortOrder: SortOrder?, 
    var semanticFilter: LibrarySemanticFilter?
) {
    
    companion object
}
