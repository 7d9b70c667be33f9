/*
 * A saved smart playlist with its full definition, optional description and timestamps kept as
 * strings.
 */
package cn.lormetro.android.core.ffi

data class SavedSmartPlaylistDetail(
    var id: String,
    var name: String,
    var description: String?,
    var definition: SmartPlaylistDefinition,
    var createdAt: String,
    var updatedAt: String
) {
    companion object
}
