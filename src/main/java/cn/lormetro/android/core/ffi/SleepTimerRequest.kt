package cn.lormetro.android.core.ffi

/**
 * durationMinutes is unsigned, so a negative value can't be expressed; it prints unsigned, e.g.
 * 4294967295 rather than -1.
 */
data class SleepTimerRequest(
    @get:JvmName("getDurationMinutes_pVg5ArA")
    var durationMinutes: kotlin.UInt,
    var expiryBehavior: SleepTimerExpiryBehavior
) {
    override fun toString(): kotlin.String {
        return "SleepTimerRequest(durationMinutes=" +
            durationMinutes +
            ", expiryBehavior=" + expiryBehavior + ")"
    }
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(durationMinutes: Int, expiryBehavior: SleepTimerExpiryBehavior, unused: Void?) : this(durationMinutes.toUInt(), expiryBehavior)


    companion object
}
