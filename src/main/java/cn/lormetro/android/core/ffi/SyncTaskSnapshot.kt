package cn.lormetro.android.core.ffi

/**
 * processedItems is an unsigned ULong and totalItems may be null, so progress cannot always be
 * derived from counts; startedAt and finishedAt may also be null.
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
    var processedItems: ULong
    ,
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
    companion object
}
