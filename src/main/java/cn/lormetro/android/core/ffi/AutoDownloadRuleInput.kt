package cn.lormetro.android.core.ffi

/**
 * All fields are var, so changing one changes equals and hashCode and can break hashed
 * collections.
 */
data class AutoDownloadRuleInput(
  var serverId: kotlin.String,
  var libraryId: kotlin.String?,
  var sourceKind: AutoDownloadSourceKind,
  var sourceId: kotlin.String?,
  var limit: kotlin.UInt?,
  var quality: TransferAudioQuality,
  var transcodeFormat: AutoDownloadTranscodeFormat,
  var enabled: kotlin.Boolean,
) {
  companion object
}
