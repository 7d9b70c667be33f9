/*
 * One sort key: the field to order by and its direction.
 */
package cn.lormetro.android.core.ffi

data class SmartPlaylistSort (
    var `field`: SmartPlaylistSortField, 
    var `direction`: SmartPlaylistSortDirection
) {
    companion object
}
