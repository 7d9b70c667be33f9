/*
 * Collects one server's per-rule scan results, with a policy flag and an optional skip reason.
 */
package cn.lormetro.android.core.ffi

data class AutoDownloadScanSummary(
  var serverId: kotlin.String,
  var allowedByPolicy: kotlin.Boolean,
  var skippedReason: kotlin.String?,
  var results: kotlin.collections.List<AutoDownloadRuleScanResult>,
) {
  companion object
}
