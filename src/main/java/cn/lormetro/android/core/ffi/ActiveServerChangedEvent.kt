/*
 * Either server id may be null, while the string timestamp is always required.
 */
package cn.lormetro.android.core.ffi

/**
 * 活跃服务器变化事件
 */
data class ActiveServerChangedEvent (
    var serverId: String?,
    var previousServerId: String?,
    var timestamp: String
) {
    companion object
}
