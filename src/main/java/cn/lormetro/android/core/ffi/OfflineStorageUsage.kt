package cn.lormetro.android.core.ffi

data class OfflineStorageUsage (
    @get:JvmName("getUsedBytes_s_VKNKU")
    var usedBytes: ULong, 
    @get:JvmName("getMaxBytes_s_VKNKU")
    var maxBytes: ULong, 
    var autoCleanupEnabled: Boolean
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(usedBytes: Long, maxBytes: Long, autoCleanupEnabled: Boolean, unused: Void?) : this(usedBytes.toULong(), maxBytes.toULong(), autoCleanupEnabled)

    companion object
}
