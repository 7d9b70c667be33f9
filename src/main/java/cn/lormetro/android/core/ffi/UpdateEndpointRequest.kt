/*
 * Identifies an endpoint by id and carries optional values for its url, flags, priority and audio
 * quality.
 */
package cn.lormetro.android.core.ffi

data class UpdateEndpointRequest (
    var endpointId: kotlin.Long, 
    var url: kotlin.String?, 
    var isPrimary: kotlin.Boolean?, 
    var isLocal: kotlin.Boolean?, 
    var priority: kotlin.Int?, 
    var audioQuality: kotlin.String?, 
    var cellularPreferred: kotlin.Boolean?
) {
    companion object
}
