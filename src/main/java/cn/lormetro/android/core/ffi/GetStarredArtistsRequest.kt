/*
 * Wraps one mutable page cursor; data-class equality compares only that cursor.
 */
package cn.lormetro.android.core.ffi

data class GetStarredArtistsRequest (
    var cursor: PageCursor
) {
    
    companion object
}
