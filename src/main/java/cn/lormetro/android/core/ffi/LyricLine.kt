/*
 * Holds one lyric line with an optional start time in milliseconds, an optional translation and
 * its position index.
 */
package cn.lormetro.android.core.ffi

data class LyricLine(
    var startMs: kotlin.Long?,
    var text: kotlin.String,
    var translationText: kotlin.String?,
    var index: kotlin.Int
) {
    companion object
}
