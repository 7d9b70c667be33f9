/*
 * Describes one configuration item: its key, value type name, optional default value, and
 * persistence and sensitivity flags.
 */
package cn.lormetro.android.core.ffi

data class ConfigItemInfo(
    var key: String, 
    var valueType: String, 
    var defaultValue: ConfigValue?, 
    var isPersistent: Boolean, 
    var isSensitive: Boolean, 
    var description: String?
) {
    companion object
}
