/*
 * Mutable record of queue items, nullable current index, repeat, shuffle and position.
 */
package cn.lormetro.android.core.ffi

data class QueueState(
    var items: List<QueueItem>,
    var currentIndex: Int?,
    var repeatMode: RepeatMode,
    var shuffleEnabled: Boolean,
    var positionSecs: Double?
) {
    companion object
}
