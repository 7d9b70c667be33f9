/*
 * Password login input: server URL, username, password and type, plus optional nickname and
 * version and a direct-mode flag.
 */
package cn.lormetro.android.core.ffi

data class ServerPasswordLoginRequest (
    var serverType: ServerType, 
    var nickname: String?, 
    var serverVersion: String?, 
    var directMode: Boolean, 
    var serverUrl: String, 
    var username: String, 
    var password: String
) {
    companion object
}
