/*
 * Describes one change to a server's configuration: a change type, the server id and a timestamp
 * string, plus a type, nickname and library id that may each be null. Equality, hashing and the
 * text form run over all six fields.
 */
package cn.lormetro.android.core.ffi

data class ServerConfigChangeEvent(
    var `changeType`: ServerConfigChangeType, 
    var `serverId`: String, 
    var `serverType`: ServerType?, 
    var `nickname`: String?, 
    var `libraryId`: String?, 
    var `timestamp`: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerConfigChangeEvent) return false
        if (changeType != other.changeType) return false
        if (serverId != other.serverId) return false
        if (serverType != other.serverType) return false
        if (nickname != other.nickname) return false
        if (libraryId != other.libraryId) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = changeType.hashCode()
        result = 31 * result + serverId.hashCode()
        // Unlike in the added and deleted events, serverType may be null here, and a null
        // serverType contributes 0 to the hash.
        result = 31 * result + serverType.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + libraryId.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String = "ServerConfigChangeEvent(changeType=$changeType, serverId=$serverId, serverType=$serverType, nickname=$nickname, libraryId=$libraryId, timestamp=$timestamp)"

    companion object
}
