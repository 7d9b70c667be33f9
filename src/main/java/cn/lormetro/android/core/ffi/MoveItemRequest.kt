/*
 * Holds a move's source and destination positions as two mutable integer indices.
 */
package cn.lormetro.android.core.ffi

data class MoveItemRequest(
    var fromIndex: Int,
    var toIndex: Int,
) {
    companion object
}
