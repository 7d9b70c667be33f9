/*
 * Snapshot of one item's transfer: bytes received out of the total, its status, and optional
 * speed, seconds remaining and error text.
 */
package cn.lormetro.android.core.ffi

data class DownloadTaskProgress(
    var `itemId`: kotlin.String, 
    var `receivedBytes`: kotlin.Long, 
    var `totalBytes`: kotlin.Long, 
    var `status`: TransferStatus, 
    var `speed`: kotlin.Long?, 
    var `estimatedRemainingSecs`: kotlin.Long?, 
    var `error`: kotlin.String?
) {
    companion object
}
