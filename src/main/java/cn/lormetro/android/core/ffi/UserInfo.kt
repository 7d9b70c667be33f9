/*
 * Holds one user's id, server id, username and current-user flag.
 */
package cn.lormetro.android.core.ffi

data class UserInfo (
    var `id`: kotlin.String, 
    var `serverId`: kotlin.String, 
    var `username`: kotlin.String, 
    var `isCurrent`: kotlin.Boolean
) {
    companion object
}
