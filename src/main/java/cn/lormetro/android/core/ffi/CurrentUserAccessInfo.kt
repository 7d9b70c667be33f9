/*
 * Bundles a possibly null username with a role and a playlist-management flag.
 */
package cn.lormetro.android.core.ffi

data class CurrentUserAccessInfo(
    var username: String?,
    var role: CurrentUserRoleInfo,
    var canManageAllPlaylists: Boolean
) {
    companion object
}
