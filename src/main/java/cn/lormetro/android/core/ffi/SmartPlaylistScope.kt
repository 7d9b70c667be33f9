/*
 * Pairs a server id with a library id to scope a smart playlist.
 */
package cn.lormetro.android.core.ffi

data class SmartPlaylistScope (
    var `serverId`: kotlin.String, 
    var `libraryId`: kotlin.String
) {
    companion object
}
