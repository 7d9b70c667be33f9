/*
 * Holds one configuration value as exactly one of six typed cases, so a `when` over them is
 * exhaustive without an else branch.
 */
package cn.lormetro.android.core.ffi

sealed class AppConfigValue {
    data class String(val `v1`: kotlin.String) : AppConfigValue() {
        companion object
    }
    data class I32(val `v1`: kotlin.Int) : AppConfigValue() {
        companion object
    }
    data class I64(val `v1`: kotlin.Long) : AppConfigValue() {
        companion object
    }
    data class F64(val `v1`: kotlin.Double) : AppConfigValue() {
        companion object
    }
    data class Bool(val `v1`: kotlin.Boolean) : AppConfigValue() {
        companion object
    }
    /**
     * Carries text just as String does; only the case tells a reader to treat it as JSON.
     */
    data class Json(val `v1`: kotlin.String) : AppConfigValue() {
        companion object
    }

    companion object
}
