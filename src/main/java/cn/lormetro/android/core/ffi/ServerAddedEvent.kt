/*
 * Records that a server was added: its id, its type, an optional nickname and a timestamp kept as
 * text. Equality, hashing and the text form cover all four fields.
 */
package cn.lormetro.android.core.ffi

data class ServerAddedEvent(
    var `serverId`: String, 
    var `serverType`: ServerType, 
    var `nickname`: String?, 
    var `timestamp`: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerAddedEvent) return false
        if (serverId != other.serverId) return false
        if (serverType != other.serverType) return false
        if (nickname != other.nickname) return false
        // The timestamp is compared as plain text, so the same instant written in two different
        // formats makes the two events unequal.
        if (timestamp != other.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = serverId.hashCode()
        result = 31 * result + serverType.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String = "ServerAddedEvent(serverId=$serverId, serverType=$serverType, nickname=$nickname, timestamp=$timestamp)"

    companion object
}
