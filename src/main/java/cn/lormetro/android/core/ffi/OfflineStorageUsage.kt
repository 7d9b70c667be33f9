package cn.lormetro.android.core.ffi

data class OfflineStorageUsage (
    var usedBytes: ULong, 
    var maxBytes: ULong, 
    var autoCleanupEnabled: Boolean
) {
    companion object
}
