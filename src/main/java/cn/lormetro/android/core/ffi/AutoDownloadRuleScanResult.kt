/*
 * Carries the outcome of scanning one auto-download rule: five unsigned 64-bit counts and an
 * optional error message. The Long constructor reinterprets the bits through toULong, so -1L
 * arrives as 18446744073709551615.
 */
package cn.lormetro.android.core.ffi

/**
 * Each ULong getter has an explicit JVM name, so code outside Kotlin reaches it under one fixed,
 * known method name.
 */
data class AutoDownloadRuleScanResult(
  var ruleId: kotlin.String,
  @get:JvmName("getMatchedCount_s_VKNKU")
    var matchedCount: kotlin.ULong,
  @get:JvmName("getAlreadyOfflineCount_s_VKNKU")
    var alreadyOfflineCount: kotlin.ULong,
  @get:JvmName("getAlreadyQueuedCount_s_VKNKU")
    var alreadyQueuedCount: kotlin.ULong,
  @get:JvmName("getEnqueuedCount_s_VKNKU")
    var enqueuedCount: kotlin.ULong,
  @get:JvmName("getSkippedCount_s_VKNKU")
    var skippedCount: kotlin.ULong,
  var errorMessage: kotlin.String?,
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(ruleId: kotlin.String, matchedCount: Long, alreadyOfflineCount: Long, alreadyQueuedCount: Long, enqueuedCount: Long, skippedCount: Long, errorMessage: kotlin.String?, unused: Void?) : this(ruleId, matchedCount.toULong(), alreadyOfflineCount.toULong(), alreadyQueuedCount.toULong(), enqueuedCount.toULong(), skippedCount.toULong(), errorMessage)

  companion object
}
