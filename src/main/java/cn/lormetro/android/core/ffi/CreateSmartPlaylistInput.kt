/*
 * Bundles a new smart playlist's name, optional description and SmartPlaylistDefinition.
 */
package cn.lormetro.android.core.ffi

data class CreateSmartPlaylistInput(
    var name: String, 
    var description: String?, 
    var definition: SmartPlaylistDefinition
) {
    companion object
}
