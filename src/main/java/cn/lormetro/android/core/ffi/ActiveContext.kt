/*
 * Pairs one server's id, name and type with one library's id, name and type.
 */
package cn.lormetro.android.core.ffi

data class ActiveContext (
    var serverId: String,
    var serverName: String,
    var serverType: ServerType,
    var libraryId: String,
    var libraryName: String,
    var libraryType: LibraryType
) {
    companion object
}
