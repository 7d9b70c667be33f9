/*
 * Bundles a required page cursor with a nullable sort field and nullable sort order.
 */
package cn.lormetro.android.core.ffi

data class GetPlaylistsRequest (
    var cursor: PageCursor, 
    var sortBy: SortField?, 
    var sortOrder: SortOrder?
) {
    
    companion object
}
