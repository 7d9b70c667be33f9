/*
 * A field tested by an operator against a value and an optional second value.
 */
package cn.lormetro.android.core.ffi

data class SmartPlaylistRule (
    var `field`: SmartPlaylistField, 
    var `operator`: SmartPlaylistOperator, 
    var `value`: kotlin.String, 
    var `value2`: kotlin.String?
) {
    companion object
}
