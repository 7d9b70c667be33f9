/*
 * Wraps one mutable page cursor; data-class equality compares only that cursor.
 */
package cn.lormetro.android.core.ffi

data class GetStarredAlbumsRequest (
    var cursor: PageCursor
) {
    
    companion object
}
