/*
 * Mutable data class holding an entry kind plus a folder and a track, either of which may be null.
 */
package cn.lormetro.android.core.ffi

data class FolderBrowseEntry(
    var kind: FolderBrowseEntryKind,
    var folder: FolderInfo?,
    var track: TrackInfo?
) {
    companion object
}
