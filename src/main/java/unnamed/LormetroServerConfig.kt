package unnamed

import cn.lormetro.android.core.ffi.ServerInfo
import cn.lormetro.android.core.ffi.ServerType

/**
 * A saved server as the app's server repository ([PlaybackGate]) hands it out: the core's
 * ServerInfo without its timestamps. Saving one with an id that no saved server has adds a server.
 */
data class LormetroServerConfig(
    val serverId: String,
    val serverType: ServerType,
    val nickname: String? = null,
    val serverVersion: String? = null,
    val avatarUrl: String? = null,
    val directMode: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun from(info: ServerInfo): LormetroServerConfig =
            LormetroServerConfig(
                serverId = info.id,
                serverType = info.serverType,
                nickname = info.nickname,
                serverVersion = info.serverVersion,
                avatarUrl = info.avatarUrl,
                directMode = info.directMode,
            )
    }
}

/** A feature for members was asked for without a membership. */
class NotMemberException(message: String = "多服务器功能需要开通会员") : Exception(message)
