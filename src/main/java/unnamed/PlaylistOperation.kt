/*
 * Extensions that forward playlist edits, by playlist name and song ids, to the Lormetro playlist
 * manager.
 */
package unnamed

import cn.lormetro.android.core.ffi.Lormetro

suspend fun Lormetro.addSongsToPlaylist(name: String, songIds: List<String>) {
    playlists().addSongsToPlaylist(name, songIds)
}

/**
 * Returns the manager's result untyped, as Any?.
 */
suspend fun Lormetro.createPlaylist(name: String, songIds: List<String>): Any? {
    val manager = playlists()
    return manager.createPlaylist(name, songIds)
}

suspend fun Lormetro.removeSongsFromPlaylist(name: String, songIds: List<String>) {
    playlists().removeSongsFromPlaylist(name, songIds)
}
