/*
 * Holds one sync task's state: ids, mode, status, progress counts, error fields, an optional
 * conflict and string timestamps.
 */
package cn.lormetro.android.core.ffi

/**
 * The Java-facing constructor reads processedItems as signed bits via toULong, so Long -1 becomes
 * 18446744073709551615, and casts totalItems to ULong?, keeping null as null. The JvmName
 * annotations give the unsigned properties fixed JVM getter names, because Kotlin mangles them.
 */
data class SyncTaskSnapshot (
    var taskId: String
    ,
    var serverId: String
    ,
    var libraryId: String
    ,
    var mode: SyncMode
    ,
    var status: SyncTaskStatus
    ,
    var progressPercent: Float
    ,
    @get:JvmName("getProcessedItems_s_VKNKU")
    var processedItems: ULong
    ,
    @get:JvmName("getTotalItems_6VbMDqA")
    var totalItems: ULong?
    ,
    var cursor: String?
    ,
    var errorCode: String?
    ,
    var errorMessage: String?
    ,
    var conflict: SyncConflictDetail?
    ,
    var createdAt: String
    ,
    var updatedAt: String
    ,
    var startedAt: String?
    ,
    var finishedAt: String?
    
    ) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(taskId: String, serverId: String, libraryId: String, mode: SyncMode, status: SyncTaskStatus, progressPercent: Float, processedItems: Long, totalItems: Any?, cursor: String?, errorCode: String?, errorMessage: String?, conflict: SyncConflictDetail?, createdAt: String, updatedAt: String, startedAt: String?, finishedAt: String?, unused: Void?) : this(taskId, serverId, libraryId, mode, status, progressPercent, processedItems.toULong(), totalItems as ULong?, cursor, errorCode, errorMessage, conflict, createdAt, updatedAt, startedAt, finishedAt)

    companion object
}
