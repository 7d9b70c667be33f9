/*
 * Pairs a list of window entries with an integer current index.
 */
package cn.lormetro.android.core.ffi

data class HostPlaybackWindow(
    var entries: List<HostPlaybackWindowEntry>,
    var currentIndex: Int
) {
    companion object
}
