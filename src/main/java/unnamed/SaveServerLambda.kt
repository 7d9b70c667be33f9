/*
 * Suspending block run against the Lormetro core. Kind 0 registers a new server built from config
 * and returns it mapped through LibraryMapper. Any other kind updates the existing server by
 * serverId and returns Unit. Only nickname and serverVersion are sent alongside the type or id.
 */
package unnamed

import cn.lormetro.android.core.ffi.AddServerRequest
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.ServerType
import cn.lormetro.android.core.ffi.UpdateServerRequest

/**
 * 保存服务器的业务逻辑
 */
class SaveServerLambda(private val config: ServerConfig, private val kind: Int) : suspend (Lormetro) -> Any? {
    override suspend fun invoke(lormetro: Lormetro): Any? {
        return when (kind) {
            0 -> {
                // 按枚举声明顺序映射到 FFI 的服务器类型
                val type = when (config.serverType.ordinal) {
                    0 -> ServerType.NAVIDROME
                    1 -> ServerType.SUBSONIC
                    2 -> ServerType.PLEX
                    3 -> ServerType.JELLYFIN
                    4 -> ServerType.EMBY
                    5 -> ServerType.AUDIO_STATION
                    6 -> ServerType.AUDIOBOOKSHELF
                    7 -> ServerType.LOCAL_FILE
                    else -> throw NoWhenBranchMatchedException()
                }
                val request = AddServerRequest(
                    type,
                    config.nickname,
                    config.serverVersion
                )
                val info = lormetro.servers().add(request)
                LibraryMapper.fromServerInfo(info)
            }
            else -> {
                val request = UpdateServerRequest(
                    config.serverId,
                    config.nickname,
                    config.serverVersion
                )
                lormetro.servers().update(request)
                // Unit is returned explicitly so both branches produce a value of type Any?.
                Unit
            }
        }
    }
}
