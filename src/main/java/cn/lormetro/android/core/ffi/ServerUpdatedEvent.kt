/*
 * Records a server id, the names of the changed fields and a timestamp string.
 */
package cn.lormetro.android.core.ffi

data class ServerUpdatedEvent(
    var serverId: kotlin.String,
    var updatedFields: kotlin.collections.List<kotlin.String>,
    var timestamp: kotlin.String
) {
    /**
     * String concatenation calls the list's own toString, so the elements print in that list's
     * format.
     */
    override fun toString(): kotlin.String {
        return (
            "ServerUpdatedEvent(serverId=" +
                serverId +
                ", updatedFields=" +
                updatedFields +
                ", timestamp=" +
                timestamp +
                ")"
        )
    }

    companion object
}
