/*
 * Models a configuration value as exactly one of five typed cases (string, 32-bit int, 64-bit
 * long, double, boolean), each holding its payload in v1.
 */
package cn.lormetro.android.core.ffi

sealed class ConfigValue {
    /**
     * Inside ConfigValue, the bare name String means this nested class, so every payload type is
     * written as a fully qualified kotlin type.
     */
    data class String(
        val v1: kotlin.String
    ) : ConfigValue() {
        companion object
    }
    
    data class I32(
        val v1: kotlin.Int
    ) : ConfigValue() {
        companion object
    }
    
    data class I64(
        val v1: kotlin.Long
    ) : ConfigValue() {
        companion object
    }
    
    data class F64(
        val v1: kotlin.Double
    ) : ConfigValue() {
        companion object
    }
    
    data class Bool(
        val v1: kotlin.Boolean
    ) : ConfigValue() {
        companion object
    }
    
    companion object
}
