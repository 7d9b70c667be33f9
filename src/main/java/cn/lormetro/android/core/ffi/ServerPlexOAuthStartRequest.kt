/*
 * Plex OAuth start input: product name and direct-mode flag, plus optional nickname, version,
 * forward URL, timeout and poll interval in seconds.
 */
package cn.lormetro.android.core.ffi

data class ServerPlexOAuthStartRequest (
    var nickname: String?, 
    var serverVersion: String?, 
    var directMode: Boolean, 
    var productName: String, 
    var forwardUrl: String?, 
    var timeoutSecs: Long?, 
    var pollIntervalSecs: Long?
) {
    companion object
}
