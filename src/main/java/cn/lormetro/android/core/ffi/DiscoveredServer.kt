/*
 * Describes one discovered server's endpoint, validation status and confidence; name and
 * serverType may be null.
 */
package cn.lormetro.android.core.ffi

data class DiscoveredServer(
    var id: String,
    var name: String?,
    var endpoint: String,
    var serverType: ServerType?,
    var validationStatus: DiscoveredServerStatus,
    var confidence: Double,
) {
    companion object
}
