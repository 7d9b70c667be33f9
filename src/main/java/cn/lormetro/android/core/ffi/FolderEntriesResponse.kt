/*
 * Holds one page of folder entries, their total count, and a nullable cursor for the next page.
 */
package cn.lormetro.android.core.ffi

data class FolderEntriesResponse(
    var items: List<FolderBrowseEntry>,
    var total: Int,
    var nextCursor: PageCursor?
) {
    companion object
}
