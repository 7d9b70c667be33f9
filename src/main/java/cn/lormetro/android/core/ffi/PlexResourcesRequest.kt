/*
 * Auth token and an optional, nullable product name for requesting Plex resources.
 */
package cn.lormetro.android.core.ffi

data class PlexResourcesRequest(
    var authToken: String,
    var productName: String?
) {
    companion object
}
