package cn.lormetro.android.core.ffi

/**
 * 一条候选连接。[uri] 为该连接的地址；[local] 表示是否为本地连接，
 * [relay] 表示是否走中继。
 */
data class PlexConnection (
    var `protocol`: kotlin.String,
    var `address`: kotlin.String,
    var `port`: kotlin.UShort,
    var `uri`: kotlin.String,
    var `local`: kotlin.Boolean,
    var `relay`: kotlin.Boolean
) {
    /**
     * Port is a UShort, so it only holds 0 to 65535.
     */
    companion object
}
