/*
 * Holds one lyric with its track title, artist, source plugin and optional language, plus a synced
 * flag and a Long offset.
 */
package cn.lormetro.android.core.ffi

data class LyricInfo(
    var title: String,
    var artist: String,
    var id: String,
    var plugin: String,
    var lyric: String,
    var lang: String?,
    var synced: Boolean,
    var offset: Long,
) {
    companion object
}
