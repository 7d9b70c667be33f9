/*
 * Groups a list of persisted log records with an optional next cursor.
 */
package cn.lormetro.android.core.ffi

data class ClientPersistedLogPage(
    var items: List<ClientPersistedLogRecord>,
    var nextCursor: ClientPersistedLogCursor?
) {
    companion object
}
