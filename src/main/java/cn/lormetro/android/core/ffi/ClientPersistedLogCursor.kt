/*
 * Holds a timestamp and id pair, the same two fields that identify a persisted log record.
 */
package cn.lormetro.android.core.ffi

data class ClientPersistedLogCursor(
    var timestampMs: Long,
    var id: Long
) {
    companion object
}
