/*
 * Carries a smart playlist's id, name, optional description and required definition.
 */
package cn.lormetro.android.core.ffi

data class UpdateSmartPlaylistInput (
    var id: kotlin.String, 
    var name: kotlin.String, 
    var description: kotlin.String?, 
    var definition: SmartPlaylistDefinition
) {
    companion object
}
