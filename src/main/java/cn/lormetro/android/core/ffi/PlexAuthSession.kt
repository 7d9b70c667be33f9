package cn.lormetro.android.core.ffi

/**
 * 发起 Plex 授权后返回的会话：[authorizationUrl] 为授权地址，[pinCode]/[pinId]
 * 为本次 PIN，[sessionId] 为会话 id，[clientId] 为 Plex 客户端标识，
 * [plexKeyId]/[plexPrivateKey] 为本次会话的密钥标识与私钥。
 */
data class PlexAuthSession (
    var `authorizationUrl`: kotlin.String,
    var `pinCode`: kotlin.String,
    var `pinId`: kotlin.Long,
    var `sessionId`: kotlin.String,
    var `clientId`: kotlin.String,
    var `plexKeyId`: kotlin.String,
    var `plexPrivateKey`: kotlin.String
) {
    /**
     * The generated toString, equals and hashCode cover every property, plexPrivateKey included.
     */
    companion object
}
