/*
 * Holds an automatic download rule for a server, optionally narrowed to a library and a source,
 * with a nullable limit, audio quality, transcode format and enabled flag.
 */
package cn.lormetro.android.core.ffi

/**
 * Kotlin mangles the JVM name of a UInt? getter, so the limit getter is pinned to a fixed name.
 * The secondary constructor casts its untyped limit to UInt? and ignores the trailing Void.
 */
data class AutoDownloadRule(
    var `id`: kotlin.String, 
    var `serverId`: kotlin.String, 
    var `libraryId`: kotlin.String?, 
    var `sourceKind`: AutoDownloadSourceKind, 
    var `sourceId`: kotlin.String?, 
    @get:JvmName("getLimit_0hXNFcg")
    var `limit`: kotlin.UInt?, 
    var `quality`: TransferAudioQuality, 
    var `transcodeFormat`: AutoDownloadTranscodeFormat, 
    var `enabled`: kotlin.Boolean, 
    var `createdAt`: kotlin.String, 
    var `updatedAt`: kotlin.String, 
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(id: kotlin.String, serverId: kotlin.String, libraryId: kotlin.String?, sourceKind: AutoDownloadSourceKind, sourceId: kotlin.String?, limit: Any?, quality: TransferAudioQuality, transcodeFormat: AutoDownloadTranscodeFormat, enabled: kotlin.Boolean, createdAt: kotlin.String, updatedAt: kotlin.String, unused: Void?) : this(id, serverId, libraryId, sourceKind, sourceId, limit as UInt?, quality, transcodeFormat, enabled, createdAt, updatedAt)

    
    companion object
}
