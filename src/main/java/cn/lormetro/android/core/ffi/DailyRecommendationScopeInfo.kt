/*
 * Identifies a recommendation scope by its kind and server id; mediaLibraryId may be null.
 */
package cn.lormetro.android.core.ffi

data class DailyRecommendationScopeInfo(
    var kind: LibraryConfigScopeKind,
    var serverId: String,
    var mediaLibraryId: String?,
) {
    companion object
}
