/*
 * Requests one page of folder entries, with a nullable parentId and a required cursor.
 */
package cn.lormetro.android.core.ffi

data class GetFolderEntriesRequest(
    var parentId: String?, 
    var cursor: PageCursor
) {
    companion object
}
