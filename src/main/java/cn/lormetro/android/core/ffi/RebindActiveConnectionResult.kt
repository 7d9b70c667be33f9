/*
 * Rebind result: changed flag, active endpoint id and URL, nullable previous URL.
 */
package cn.lormetro.android.core.ffi

data class RebindActiveConnectionResult(
    var changed: Boolean,
    var activeEndpointId: Long,
    var activeEndpointUrl: String,
    var previousEndpointUrl: String?
) {
    companion object
}
