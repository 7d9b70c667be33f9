/*
 * Holds one snapshot of a library scan: its ids, a state string, six unsigned counters, optional
 * current path and error, and start and finish strings. Java converters build it through the
 * secondary constructor, whose Long counters are reinterpreted bit for bit, so -1L arrives as
 * 18446744073709551615.
 */
package cn.lormetro.android.core.ffi

data class ScanStatus(
    var scanId: String, 
    var libraryId: String, 
    var state: String, 
    @get:JvmName("getProcessedFiles_s_VKNKU")
    var processedFiles: ULong, 
    @get:JvmName("getIndexedTracks_s_VKNKU")
    var indexedTracks: ULong, 
    @get:JvmName("getSkippedFiles_s_VKNKU")
    var skippedFiles: ULong, 
    @get:JvmName("getFailedFiles_s_VKNKU")
    var failedFiles: ULong, 
    @get:JvmName("getUpdatedTracks_s_VKNKU")
    var updatedTracks: ULong, 
    @get:JvmName("getDeletedTracks_s_VKNKU")
    var deletedTracks: ULong, 
    var currentPath: String?, 
    var lastError: String?, 
    var startedAt: String, 
    var finishedAt: String?
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(scanId: String, libraryId: String, state: String, processedFiles: Long, indexedTracks: Long, skippedFiles: Long, failedFiles: Long, updatedTracks: Long, deletedTracks: Long, currentPath: String?, lastError: String?, startedAt: String, finishedAt: String?, unused: Void?) : this(scanId, libraryId, state, processedFiles.toULong(), indexedTracks.toULong(), skippedFiles.toULong(), failedFiles.toULong(), updatedTracks.toULong(), deletedTracks.toULong(), currentPath, lastError, startedAt, finishedAt)

    /**
     * Empty, but it lets extension members be declared on ScanStatus.Companion.
     */
    companion object
}
