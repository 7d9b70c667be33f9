package cn.lormetro.android.core.ffi

data class SavedSmartPlaylistSummary(
    var id: String,
    var name: String,
    var description: String?,
    var scope: SmartPlaylistScope,
    @get:JvmName("getRuleCount_pVg5ArA")
    var ruleCount: UInt,
    var updatedAt: String
) {
    // For the converter written in Java, which passes ruleCount as its signed bits and a
    // trailing null.
    constructor(id: String, name: String, description: String?, scope: SmartPlaylistScope, ruleCount: Int, updatedAt: String, unused: Void?) : this(id, name, description, scope, ruleCount.toUInt(), updatedAt)

    companion object
}
