/*
 * Carries a server id, a library id and a timestamp held as a string.
 */
package cn.lormetro.android.core.ffi

/**
 * 活跃音乐库变化事件
 */
data class ActiveLibraryChangedEvent (
    var serverId: String,
    var libraryId: String,
    var timestamp: String
) {
    companion object
}
