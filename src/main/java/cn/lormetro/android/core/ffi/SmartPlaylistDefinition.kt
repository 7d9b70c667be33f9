package cn.lormetro.android.core.ffi

/**
 * limit is unsigned, so it can never hold a negative count.
 */
data class SmartPlaylistDefinition (
    var `scope`: SmartPlaylistScope, 
    var `matchMode`: SmartPlaylistRuleGroup, 
    var `rules`: List<SmartPlaylistRule>, 
    var `sort`: List<SmartPlaylistSort>, 
    var `limit`: kotlin.UInt
) {
    companion object
}
