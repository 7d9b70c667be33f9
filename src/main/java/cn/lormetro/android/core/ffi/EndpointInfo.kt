/*
 * Describes one server endpoint: URL, owning server ID, priority, optional audio quality, and
 * flags for primary, local, cellular preference and editability.
 */
package cn.lormetro.android.core.ffi

public data class EndpointInfo(
    public var id: kotlin.Long,
    public var serverId: kotlin.String,
    public var url: kotlin.String,
    public var isPrimary: kotlin.Boolean,
    public var isLocal: kotlin.Boolean,
    public var priority: kotlin.Int,
    public var audioQuality: kotlin.String?,
    public var cellularPreferred: kotlin.Boolean,
    public var canModify: kotlin.Boolean,
) {
    public companion object
}
