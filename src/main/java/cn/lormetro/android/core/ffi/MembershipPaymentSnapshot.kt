/*
 * Holds a membership payment's order, platform, email and millisecond timestamps, each of which
 * may be null.
 */
package cn.lormetro.android.core.ffi

data class MembershipPaymentSnapshot(
    var orderId: String?,
    var platform: String?,
    var email: String?,
    var purchaseTimeMs: Long?,
    var validateTimeMs: Long?,
) {
    companion object
}
