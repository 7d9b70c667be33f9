/*
 * Holds a sleep timer's state as plain mutable fields: an active flag, a deadline, seconds left, a
 * preset, and an expiry behavior and phase.
 */
package cn.lormetro.android.core.ffi

/**
 * The constructor does not check these fields against each other, so whoever builds the value must
 * keep them consistent.
 */
data class SleepTimerSnapshot(
    var isActive: kotlin.Boolean,
    var deadlineMs: kotlin.Long,
    var remainingSeconds: kotlin.Long,
    var presetMinutes: kotlin.Int,
    var expiryBehavior: SleepTimerExpiryBehavior,
    var phase: SleepTimerPhase
) {
    override fun toString(): kotlin.String {
        return (
            "SleepTimerSnapshot(isActive=" +
                isActive +
                ", deadlineMs=" +
                deadlineMs +
                ", remainingSeconds=" +
                remainingSeconds +
                ", presetMinutes=" +
                presetMinutes +
                ", expiryBehavior=" +
                expiryBehavior +
                ", phase=" +
                phase +
                ")"
        )
    }

    companion object
}
