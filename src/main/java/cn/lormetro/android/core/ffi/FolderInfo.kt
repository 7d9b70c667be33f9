/*
 * Describes a folder by id and name, with a nullable parentId.
 */
package cn.lormetro.android.core.ffi

data class FolderInfo(
    var id: String,
    var name: String,
    var parentId: String?
) {
    companion object
}
