/*
 * Pairs a string key with a string value; both fields can be reassigned.
 */
package cn.lormetro.android.core.ffi

data class ContextEntry(
    var key: String, 
    var value: String
) {
    companion object
}
