package cn.lormetro.android.core.ffi

/**
 * 发起 Plex OAuth 的请求参数。[forwardUrl]、[timeoutSecs] 与 [pollIntervalSecs]
 * 可为 `null`。
 */
data class PlexOAuthRequest (
    /** Plex-protocol product name. */
    var `productName`: kotlin.String,
    var `forwardUrl`: kotlin.String?,
    /** Timeout in seconds. */
    var `timeoutSecs`: kotlin.Long?,
    /** Poll interval in seconds. */
    var `pollIntervalSecs`: kotlin.Long?
) {
    /**
     * Empty companion object, so extension functions can be called on the type name.
     */
    companion object
}
