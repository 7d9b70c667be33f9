package cn.lormetro.android.core.ffi

/**
 * 一条候选连接。[uri] 为该连接的地址；[local] 表示是否为本地连接，
 * [relay] 表示是否走中继。
 */
data class PlexConnection (
    var `protocol`: kotlin.String,
    var `address`: kotlin.String,
    @get:JvmName("getPort_Mh2AYeg")
    var `port`: kotlin.UShort,
    var `uri`: kotlin.String,
    var `local`: kotlin.Boolean,
    var `relay`: kotlin.Boolean
) {
    /**
     * Port is a UShort, so it only holds 0 to 65535.
     */
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(protocol: kotlin.String, address: kotlin.String, port: Short, uri: kotlin.String, local: kotlin.Boolean, relay: kotlin.Boolean, unused: Void?) : this(protocol, address, port.toUShort(), uri, local, relay)

    companion object
}
