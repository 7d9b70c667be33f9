/*
 * Holds parsed lyric lines with a synced flag, a millisecond offset and a source id.
 */
package cn.lormetro.android.core.ffi

data class ParsedLyrics (
    var lines: List<LyricLine>, 
    var isSynced: Boolean, 
    var offsetMs: Long, 
    var sourceId: String
) {
    companion object
}
