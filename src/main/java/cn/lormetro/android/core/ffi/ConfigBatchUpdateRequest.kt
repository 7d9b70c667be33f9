/*
 * Wraps a list of ConfigBatchUpdateItem entries; nothing here rejects duplicate keys or an empty
 * list.
 */
package cn.lormetro.android.core.ffi

data class ConfigBatchUpdateRequest(
    var items: List<ConfigBatchUpdateItem>
) {
    companion object
}
