/*
 * Records membership state as flags for membership, paid status, an active beta trial and trial
 * eligibility; the remaining trial days may be null.
 */
package cn.lormetro.android.core.ffi

data class MembershipEntitlementSnapshot(
    var hasMembership: kotlin.Boolean,
    var isPaidMember: kotlin.Boolean,
    var isBetaTrialActive: kotlin.Boolean,
    var betaTrialDaysRemaining: kotlin.Long?,
    var betaTrialEligible: kotlin.Boolean
) {
    companion object
}
