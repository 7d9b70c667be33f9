/*
 * Holds one download task's state: identifiers, target path, track metadata, status, byte
 * progress, speed, error text and timestamps kept as strings.
 */
package cn.lormetro.android.core.ffi

/**
 * All fields are var, so a snapshot can change in place, yet equals and hashCode still use all
 * seventeen.
 */
public data class DownloadTaskSnapshot(
    public var taskId: kotlin.String,
    public var itemId: kotlin.String,
    public var serverId: kotlin.String,
    public var libraryId: kotlin.String?,
    public var targetPath: kotlin.String,
    public var title: kotlin.String,
    public var artist: kotlin.String?,
    public var album: kotlin.String?,
    public var coverArtUrl: kotlin.String?,
    public var status: DownloadTaskStatus,
    public var receivedBytes: kotlin.Long,
    public var totalBytes: kotlin.Long?,
    public var speedBps: kotlin.Long?,
    public var errorMessage: kotlin.String?,
    public var createdAt: kotlin.String,
    public var updatedAt: kotlin.String,
    public var finishedAt: kotlin.String?,
) {
    public companion object
}
