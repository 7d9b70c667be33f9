package cn.lormetro.android.core.ffi

/**
 * All three counts are unsigned, so none can be negative.
 */
data class ScrobbleRetryResultRecord(
    var succeeded: UInt, 
    var failed: UInt, 
    var remaining: UInt
) {
    companion object
}
