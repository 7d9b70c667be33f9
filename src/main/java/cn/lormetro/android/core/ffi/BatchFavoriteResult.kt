/*
 * Mutable data holder for the counts of a batch favorite operation: total, succeeded and failed.
 */
package cn.lormetro.android.core.ffi

data class BatchFavoriteResult(
    var total: kotlin.Int,
    var succeeded: kotlin.Int,
    var failed: kotlin.Int
) {
    companion object
}
