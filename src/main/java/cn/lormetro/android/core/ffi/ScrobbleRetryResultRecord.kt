package cn.lormetro.android.core.ffi

/**
 * All three counts are unsigned, so none can be negative.
 */
data class ScrobbleRetryResultRecord(
    @get:JvmName("getSucceeded_pVg5ArA")
    var succeeded: UInt, 
    @get:JvmName("getFailed_pVg5ArA")
    var failed: UInt, 
    @get:JvmName("getRemaining_pVg5ArA")
    var remaining: UInt
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(succeeded: Int, failed: Int, remaining: Int, unused: Void?) : this(succeeded.toUInt(), failed.toUInt(), remaining.toUInt())

    companion object
}
