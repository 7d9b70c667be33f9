package cn.lormetro.android.core.ffi

/**
 * Counts are ULong, so none can go negative. errorMessage is nullable.
 */
data class AutoDownloadRuleScanResult(
  var ruleId: kotlin.String,
  var matchedCount: kotlin.ULong,
  var alreadyOfflineCount: kotlin.ULong,
  var alreadyQueuedCount: kotlin.ULong,
  var enqueuedCount: kotlin.ULong,
  var skippedCount: kotlin.ULong,
  var errorMessage: kotlin.String?,
) {
  companion object
}
