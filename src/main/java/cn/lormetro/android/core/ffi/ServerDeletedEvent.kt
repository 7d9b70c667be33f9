/*
 * Records that a server was removed, by its id, its type and a timestamp string; equality and
 * hashing use all three fields.
 */
package cn.lormetro.android.core.ffi

data class ServerDeletedEvent(
    var `serverId`: String, 
    var `serverType`: ServerType, 
    var `timestamp`: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerDeletedEvent) return false
        if (serverId != other.serverId) return false
        if (serverType != other.serverType) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is 31*(31*h(serverId)+h(serverType))+h(timestamp) computed in Int arithmetic,
        // which wraps silently on overflow instead of failing.
        var result = serverId.hashCode()
        result = 31 * result + serverType.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String = "ServerDeletedEvent(serverId=$serverId, serverType=$serverType, timestamp=$timestamp)"

    companion object
}
