/*
 * Records a network cost class and a download policy, with flags for which background traffic is
 * allowed.
 */
package cn.lormetro.android.core.ffi

data class BackgroundTransferPolicyDecision(
  var networkCostClass: NetworkCostClass,
  var backgroundDownloadPolicy: BackgroundDownloadPolicy,
  var allowsBackgroundDownload: kotlin.Boolean,
  var allowsPrefetch: kotlin.Boolean,
  var allowsAuxiliaryRequests: kotlin.Boolean,
) {
  companion object
}
