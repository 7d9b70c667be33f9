/*
 * Reports one change to a queue, with the resulting current index and length, plus an optional
 * affected index.
 */
package cn.lormetro.android.core.ffi

data class QueueChangeEvent(
    var changeType: QueueChangeType,
    var currentIndex: Int,
    var queueLength: Int,
    var affectedIndex: Int?,
    var timestamp: String,
) {
    companion object
}
