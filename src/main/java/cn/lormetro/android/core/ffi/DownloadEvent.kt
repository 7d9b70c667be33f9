package cn.lormetro.android.core.ffi

/**
 * Counts use ULong, so they never go negative; etaSecs and errorMessage may be null.
 */
data class DownloadEvent(
    var `songId`: kotlin.String, 
    var `status`: DownloadStatus, 
    @get:JvmName("getDownloadedBytes_s_VKNKU")
    var `downloadedBytes`: kotlin.ULong, 
    @get:JvmName("getTotalBytes_s_VKNKU")
    var `totalBytes`: kotlin.ULong, 
    @get:JvmName("getSpeedBps_s_VKNKU")
    var `speedBps`: kotlin.ULong, 
    @get:JvmName("getEtaSecs_6VbMDqA")
    var `etaSecs`: kotlin.ULong?, 
    var `progressPercent`: kotlin.Float, 
    var `errorMessage`: kotlin.String?
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(songId: kotlin.String, status: DownloadStatus, downloadedBytes: Long, totalBytes: Long, speedBps: Long, etaSecs: Any?, progressPercent: kotlin.Float, errorMessage: kotlin.String?, unused: Void?) : this(songId, status, downloadedBytes.toULong(), totalBytes.toULong(), speedBps.toULong(), etaSecs as ULong?, progressPercent, errorMessage)

    companion object
}
