package cn.lormetro.android.core.ffi

/**
 * durationMinutes is unsigned, so a negative value can't be expressed; it prints unsigned, e.g.
 * 4294967295 rather than -1.
 */
data class SleepTimerRequest(
    var durationMinutes: kotlin.UInt,
    var expiryBehavior: SleepTimerExpiryBehavior
) {
    override fun toString(): kotlin.String {
        return "SleepTimerRequest(durationMinutes=" +
            durationMinutes +
            ", expiryBehavior=" + expiryBehavior + ")"
    }

    companion object
}
