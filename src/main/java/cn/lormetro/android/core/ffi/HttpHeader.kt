/*
 * Holds one HTTP header as a mutable pair of key and value strings.
 */
package cn.lormetro.android.core.ffi

data class HttpHeader(
    var key: String,
    var value: String,
) {
    companion object
}
