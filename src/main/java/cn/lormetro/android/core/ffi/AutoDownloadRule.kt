package cn.lormetro.android.core.ffi

/**
 * limit is unsigned, so never negative; limit, libraryId and sourceId may be null.
 */
data class AutoDownloadRule(
    var `id`: kotlin.String, 
    var `serverId`: kotlin.String, 
    var `libraryId`: kotlin.String?, 
    var `sourceKind`: AutoDownloadSourceKind, 
    var `sourceId`: kotlin.String?, 
    var `limit`: kotlin.UInt?, 
    var `quality`: TransferAudioQuality, 
    var `transcodeFormat`: AutoDownloadTranscodeFormat, 
    var `enabled`: kotlin.Boolean, 
    var `createdAt`: kotlin.String, 
    var `updatedAt`: kotlin.String, 
) {
    
    companion object
}
