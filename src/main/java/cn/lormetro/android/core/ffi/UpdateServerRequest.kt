/*
 * Identifies a server by id, with an optional nickname and server version.
 */
package cn.lormetro.android.core.ffi

data class UpdateServerRequest (
    var serverId: kotlin.String, 
    var nickname: kotlin.String?, 
    var serverVersion: kotlin.String?
) {
    companion object
}
