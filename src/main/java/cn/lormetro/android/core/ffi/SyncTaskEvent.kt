/*
 * Pairs a sync task snapshot with its timestamp string.
 */
package cn.lormetro.android.core.ffi

data class SyncTaskEvent (
    var snapshot: SyncTaskSnapshot
    ,
    var timestamp: String
    
    ) {
    companion object
}
