/*
 * Describes one endpoint: URL, primary and local flags, integer priority, optional audio quality
 * and cellular preference.
 */
package cn.lormetro.android.core.ffi

data class AddEndpointRequest (
    var url: String,
    var isPrimary: Boolean,
    var isLocal: Boolean,
    var priority: Int,
    var audioQuality: String?,
    var cellularPreferred: Boolean
) {
    companion object
}
