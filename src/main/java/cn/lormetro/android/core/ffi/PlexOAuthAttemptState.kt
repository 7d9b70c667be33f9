package cn.lormetro.android.core.ffi

/**
 * 一次 Plex OAuth 尝试的状态快照。[status] 为当前状态，[elapsedSecs] 为已用秒数，
 * [timeoutSecs] 为超时秒数，[errorMessage] 为错误信息（可为 `null`）；
 * [resources]、[server] 与 [libraries] 为该尝试得到的资源、服务器与媒体库。
 */
data class PlexOAuthAttemptState (
    var `attemptId`: kotlin.String,
    var `status`: PlexOAuthAttemptStatus,
    var `elapsedSecs`: kotlin.Long,
    var `timeoutSecs`: kotlin.Long,
    var `errorMessage`: kotlin.String?,
    var `resources`: List<PlexResource>,
    var `server`: ServerInfo?,
    var `libraries`: List<LibraryInfo>
) {
    /**
     * The generated equals compares resources and libraries element by element, so two snapshots
     * with the same contents are equal.
     */
    companion object
}
