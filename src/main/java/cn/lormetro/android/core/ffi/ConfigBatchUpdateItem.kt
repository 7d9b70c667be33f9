/*
 * Pairs a string key with a ConfigValue that may be null.
 */
package cn.lormetro.android.core.ffi

data class ConfigBatchUpdateItem(
    var `key`: String,
    var `value`: ConfigValue?
) {
    companion object
}
