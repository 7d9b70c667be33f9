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
    @get:JvmName("getRetryCount_pVg5ArA")
    var retryCount: UInt, 
    var lastError: String?, 
    var status: String
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(id: Long, serverId: String, songId: String, positionMs: Long, isSubmission: Boolean, createdAt: String, retryCount: Int, lastError: String?, status: String, unused: Void?) : this(id, serverId, songId, positionMs, isSubmission, createdAt, retryCount.toUInt(), lastError, status)

    companion object
}
