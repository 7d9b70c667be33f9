package cn.lormetro.android.core.ffi

/**
 * Counts use ULong, so they never go negative; etaSecs and errorMessage may be null.
 */
data class DownloadEvent(
    var `songId`: kotlin.String, 
    var `status`: DownloadStatus, 
    var `downloadedBytes`: kotlin.ULong, 
    var `totalBytes`: kotlin.ULong, 
    var `speedBps`: kotlin.ULong, 
    var `etaSecs`: kotlin.ULong?, 
    var `progressPercent`: kotlin.Float, 
    var `errorMessage`: kotlin.String?
) {
    companion object
}
