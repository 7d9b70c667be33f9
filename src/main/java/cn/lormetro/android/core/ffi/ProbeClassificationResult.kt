/*
 * Probe outcome: a nullable server type and name, with a Double confidence.
 */
package cn.lormetro.android.core.ffi

data class ProbeClassificationResult(
    var serverType: ServerType?,
    var confidence: kotlin.Double,
    var serverName: kotlin.String?
) {
    companion object
}
