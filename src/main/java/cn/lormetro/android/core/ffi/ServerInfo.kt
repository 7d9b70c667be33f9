/*
 * Mutable server record: id, type, optional nickname, version and avatar, a direct-mode flag, and
 * string timestamps.
 */
package cn.lormetro.android.core.ffi

data class ServerInfo (
    var id: String, 
    var serverType: ServerType, 
    var nickname: String?, 
    var serverVersion: String?, 
    var avatarUrl: String?, 
    var directMode: Boolean, 
    var createdAt: String, 
    var updatedAt: String
) {
    companion object
}
