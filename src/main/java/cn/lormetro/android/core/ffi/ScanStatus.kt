package cn.lormetro.android.core.ffi

/**
 * Counters are unsigned and cannot go negative; currentPath, lastError and finishedAt may be null.
 */
data class ScanStatus(
    var scanId: String, 
    var libraryId: String, 
    var state: String, 
    var processedFiles: ULong, 
    var indexedTracks: ULong, 
    var skippedFiles: ULong, 
    var failedFiles: ULong, 
    var updatedTracks: ULong, 
    var deletedTracks: ULong, 
    var currentPath: String?, 
    var lastError: String?, 
    var startedAt: String, 
    var finishedAt: String?
) {
    companion object
}
