/*
 * Describes a genre by id and name, with integer track and album counts.
 */
package cn.lormetro.android.core.ffi

data class GenreInfo(
    var id: String,
    var name: String,
    var trackCount: Int,
    var albumCount: Int
) {
    companion object
}
