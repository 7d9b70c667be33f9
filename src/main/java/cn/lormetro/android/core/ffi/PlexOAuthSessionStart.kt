/*
 * Mutable record of a started Plex PIN sign-in: authorization URL, PIN, client ID and key pair.
 */
package cn.lormetro.android.core.ffi

data class PlexOAuthSessionStart(
    var attemptId: String,
    var authorizationUrl: String,
    var pinCode: String,
    var pinId: Long,
    var clientId: String,
    var plexKeyId: String,
    var plexPrivateKey: String
) {
    companion object
}
