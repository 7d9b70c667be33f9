/*
 * Holds a user's settings for one library: type, optional custom name, sort order, hidden flag and
 * last update time as a string.
 */
package cn.lormetro.android.core.ffi

data class LibraryUserConfigInfo(
    var libraryId: String,
    var userType: UserLibraryType,
    var customName: String?,
    var sortOrder: Int,
    var isHidden: Boolean,
    var updatedAt: String,
) {
    companion object
}
