/*
 * Holds one offline catalog record as a mutable data class, covering identity, file location and
 * size, track metadata, source and availability state, and timestamps stored as strings.
 */
package cn.lormetro.android.core.ffi

/**
 * All twenty-two properties feed equals and hashCode, and all are var, so changing one while the
 * entry is a hash key changes its hash.
 */
data class OfflineCatalogEntry(
    var itemId: String,
    var serverId: String,
    var libraryId: String?,
    var taskId: String?,
    var filePath: String,
    var fileSizeBytes: Long,
    var etag: String?,
    var title: String,
    var artist: String?,
    var album: String?,
    var durationMs: Long?,
    var coverArtUrl: String?,
    var fileName: String,
    var fileExtension: String?,
    var mimeType: String?,
    var sourceKind: DownloadSourceKind,
    var availabilityStatus: OfflineAvailabilityStatus,
    var lastAccessedAt: String,
    var lastVerifiedAt: String?,
    var verifyErrorMessage: String?,
    var createdAt: String,
    var updatedAt: String
) {
    /**
     * Empty, but gives the type a companion that extension functions can target.
     */
    companion object
}
