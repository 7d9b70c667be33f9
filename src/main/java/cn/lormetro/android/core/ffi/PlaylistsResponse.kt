package cn.lormetro.android.core.ffi

/**
 * 一页歌单。[items] 为本页条目；[total] 为总数，是否已知见 [totalKnown]；
 * [nextCursor] 为下一页的游标，可为 `null`。
 */
data class PlaylistsResponse (
    var items: List<PlaylistInfo>,
    var `total`: kotlin.Int,
    var `totalKnown`: kotlin.Boolean,
    var `nextCursor`: PageCursor?
) {
    /**
     * Empty companion object, so extension functions can be declared on it and called as
     * PlaylistsResponse.name().
     */
    companion object
}
