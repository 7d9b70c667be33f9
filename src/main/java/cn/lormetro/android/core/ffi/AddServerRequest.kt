/*
 * Requires a server type, while the nickname and server version may be null.
 */
package cn.lormetro.android.core.ffi

data class AddServerRequest (
    var serverType: ServerType,
    var nickname: String?,
    var serverVersion: String?
) {
    companion object
}
