/*
 * Value object for one configured server. copy replaces only the nickname, and displayName falls
 * back to the server type's label. Equality, hashing and the text form go field by field.
 */
package unnamed;

public final class ServerConfig {
    public final String createdAt;
    public final String nickname;
    public final String serverId;
    public final String serverVersion;
    public final LocationType serverType;
    public final String updatedAt;

    public ServerConfig(String serverId, LocationType serverType, String nickname, String serverVersion, String createdAt, String updatedAt) {
        this.serverId = serverId;
        this.serverType = serverType;
        this.nickname = nickname;
        this.serverVersion = serverVersion;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Every field except nickname is taken from serverConfig. Passing null clears the nickname and
     * makes displayName fall back to the type label.
     */
    public static ServerConfig copy(ServerConfig serverConfig, String nickname) {
        String serverId = serverConfig.serverId;
        LocationType serverType = serverConfig.serverType;
        String serverVersion = serverConfig.serverVersion;
        String createdAt = serverConfig.createdAt;
        String updatedAt = serverConfig.updatedAt;
        return new ServerConfig(serverId, serverType, nickname, serverVersion, createdAt, updatedAt);
    }

    public final String displayName() {
        String str = this.nickname;
        if (str != null) {
            // An empty nickname is treated like null. A nickname made only of spaces is kept and
            // shown.
            if (str.length() <= 0) {
                str = null;
            }
            if (str != null) {
                return str;
            }
        }
        return this.serverType.label();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerConfig)) {
            return false;
        }
        ServerConfig serverConfig = (ServerConfig) obj;
        // Equality needs the same class and all six fields equal. serverType is compared by
        // reference and the strings through CoreHelpers.same.
        if (!CoreHelpers.same(this.serverId, serverConfig.serverId)) {
            return false;
        }
        if (this.serverType != serverConfig.serverType) {
            return false;
        }
        if (!CoreHelpers.same(this.nickname, serverConfig.nickname)) {
            return false;
        }
        if (!CoreHelpers.same(this.serverVersion, serverConfig.serverVersion)) {
            return false;
        }
        if (!CoreHelpers.same(this.createdAt, serverConfig.createdAt)) {
            return false;
        }
        if (!CoreHelpers.same(this.updatedAt, serverConfig.updatedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a multiply-by-31 chain in field order. nickname and serverVersion add 0 when null.
        // serverId, serverType and updatedAt are dereferenced directly, so they must be non-null
        // here.
        int hashCode = (this.serverType.hashCode() + (this.serverId.hashCode() * 31)) * 31;
        String str = this.nickname;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.serverVersion;
        return this.updatedAt.hashCode() + Helpers.hashString((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31, 31, this.createdAt);
    }

    @Override
    public final String toString() {
        // Fields appear in constructor order, with serverId labelled id.
        StringBuilder sb = new StringBuilder("ServerConfig(id=");
        sb.append(this.serverId);
        sb.append(", serverType=");
        sb.append(this.serverType);
        sb.append(", nickname=");
        ExceptionUtils.appendPair(sb, this.nickname, ", serverVersion=", this.serverVersion, ", createdAt=");
        return ExceptionUtils.appendPairAndFinish(sb, this.createdAt, ", updatedAt=", this.updatedAt, ")");
    }
}
