/*
 * Names one page of results by its page number and page size.
 */
package cn.lormetro.android.core.ffi

data class PageCursor (
    var page: Int, 
    var pageSize: Int
) {
    companion object
}
