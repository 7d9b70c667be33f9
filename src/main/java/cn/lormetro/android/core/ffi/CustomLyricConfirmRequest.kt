/*
 * Mutable record pairing lyric text with its track's title, artist and album; path and lyricsId
 * may be null.
 */
package cn.lormetro.android.core.ffi

data class CustomLyricConfirmRequest(
    var title: String,
    var artist: String,
    var album: String,
    var lyrics: String,
    var path: String?,
    var lyricsId: String?,
) {
    companion object
}
