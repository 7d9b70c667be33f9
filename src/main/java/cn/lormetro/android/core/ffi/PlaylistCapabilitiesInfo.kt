/*
 * Seven boolean flags that describe which playlist operations are available, with data-class
 * equality and copy.
 */
package cn.lormetro.android.core.ffi

data class PlaylistCapabilitiesInfo(
    var canCreate: Boolean,
    var canDelete: Boolean,
    var canAddSongs: Boolean,
    var canRemoveSongs: Boolean,
    var canReorder: Boolean,
    var supportsCollaborative: Boolean,
    var supportsSmart: Boolean
) {
    companion object
}
