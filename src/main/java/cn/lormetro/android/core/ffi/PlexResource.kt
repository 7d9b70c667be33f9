/*
 * One Plex resource: its identity, access token, owned and presence flags, and its list of
 * connections.
 */
package cn.lormetro.android.core.ffi

data class PlexResource(
    var clientIdentifier: String,
    var `name`: String,
    var accessToken: String,
    var product: String,
    var productVersion: String,
    var owned: Boolean,
    var presence: Boolean,
    var connections: List<PlexConnection>
) {
    companion object
}
