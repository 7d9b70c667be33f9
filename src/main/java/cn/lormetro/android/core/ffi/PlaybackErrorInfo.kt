/*
 * Pairs an error code string with its message; both are mutable and non-null.
 */
package cn.lormetro.android.core.ffi

data class PlaybackErrorInfo (
    var code: String,
    var message: String
) {
    companion object
}
