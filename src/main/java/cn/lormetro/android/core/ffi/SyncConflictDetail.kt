/*
 * Describes one sync conflict on an entity; either side's version may be null.
 */
package cn.lormetro.android.core.ffi

data class SyncConflictDetail (
    var entityType: String
    ,
    var entityId: String
    ,
    var localVersion: Long?
    ,
    var remoteVersion: Long?
    ,
    var reason: SyncConflictReason
    ,
    var detail: String?
    
    ) {
    companion object
}
