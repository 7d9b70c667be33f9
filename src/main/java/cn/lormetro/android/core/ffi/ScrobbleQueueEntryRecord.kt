package cn.lormetro.android.core.ffi

/**
 * retryCount is unsigned; lastError is the only nullable field.
 */
data class ScrobbleQueueEntryRecord(
    var id: Long, 
    var serverId: String, 
    var songId: String, 
    var positionMs: Long, 
    var isSubmission: Boolean, 
    var createdAt: String, 
    var retryCount: UInt, 
    var lastError: String?, 
    var status: String
) {
    companion object
}
