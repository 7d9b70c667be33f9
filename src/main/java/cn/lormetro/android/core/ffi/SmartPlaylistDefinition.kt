package cn.lormetro.android.core.ffi

/**
 * limit is unsigned, so it can never hold a negative count.
 */
data class SmartPlaylistDefinition (
    var `scope`: SmartPlaylistScope, 
    var `matchMode`: SmartPlaylistRuleGroup, 
    var `rules`: List<SmartPlaylistRule>, 
    var `sort`: List<SmartPlaylistSort>, 
    @get:JvmName("getLimit_pVg5ArA")
    var `limit`: kotlin.UInt
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(scope: SmartPlaylistScope, matchMode: SmartPlaylistRuleGroup, rules: List<SmartPlaylistRule>, sort: List<SmartPlaylistSort>, limit: Int, unused: Void?) : this(scope, matchMode, rules, sort, limit.toUInt())

    companion object
}
