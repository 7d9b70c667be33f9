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
  @get:JvmName("getLimit_0hXNFcg")
    var limit: kotlin.UInt?,
  var quality: TransferAudioQuality,
  var transcodeFormat: AutoDownloadTranscodeFormat,
  var enabled: kotlin.Boolean,
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(serverId: kotlin.String, libraryId: kotlin.String?, sourceKind: AutoDownloadSourceKind, sourceId: kotlin.String?, limit: Any?, quality: TransferAudioQuality, transcodeFormat: AutoDownloadTranscodeFormat, enabled: kotlin.Boolean, unused: Void?) : this(serverId, libraryId, sourceKind, sourceId, limit as UInt?, quality, transcodeFormat, enabled)

  companion object
}
