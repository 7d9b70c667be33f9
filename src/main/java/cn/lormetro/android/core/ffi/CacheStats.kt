/*
 * Reports a cache's total size in bytes and its file count, both as signed longs.
 */
package cn.lormetro.android.core.ffi

data class CacheStats(
    var totalSizeBytes: kotlin.Long,
    var fileCount: kotlin.Long
) {
    companion object
}
