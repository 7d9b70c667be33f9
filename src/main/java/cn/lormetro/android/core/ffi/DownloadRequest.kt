/*
 * Describes one download: the item id, its target path, and optional server, priority, quality and
 * format choices.
 */
package cn.lormetro.android.core.ffi

data class DownloadRequest(
    var `itemId`: kotlin.String, 
    var `targetPath`: kotlin.String, 
    var `serverId`: kotlin.String?, 
    var `priority`: kotlin.Int?, 
    var `quality`: TransferAudioQuality?, 
    var `format`: DownloadAudioFormat?
) {
    companion object
}
