/*
 * Records one library change: its server, its library, the kind of change and a timestamp string.
 */
package cn.lormetro.android.core.ffi

data class LibraryChangedEvent(
    var serverId: String,
    var libraryId: String,
    var changeType: LibraryChangeType,
    var timestamp: String,
) {
    companion object
}
