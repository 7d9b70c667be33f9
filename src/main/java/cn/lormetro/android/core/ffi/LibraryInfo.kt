/*
 * Describes one library on a server by its key, type and title, and whether it is active.
 */
package cn.lormetro.android.core.ffi

data class LibraryInfo(
    var id: String,
    var serverId: String,
    var libraryKey: String,
    var libraryType: LibraryType,
    var title: String,
    var isActive: Boolean,
) {
    companion object
}
