package unnamed

import cn.lormetro.android.core.ffi.MembershipEntitlementSnapshot

/**
 * The membership entitlement the app last got from the core. Features for members (ReplayGain,
 * see HostPlaybackOrchestrator) ask [isMember]; nothing counts as a membership until a snapshot
 * says so.
 */
class MembershipStore {
    @Volatile
    private var snapshot: MembershipEntitlementSnapshot? = null

    fun updateSnapshot(snapshot: MembershipEntitlementSnapshot) {
        this.snapshot = snapshot
    }

    /** Keeps [snapshot] (a restored membership) as the one last got. */
    fun save(snapshot: MembershipEntitlementSnapshot) = updateSnapshot(snapshot)

    fun isMember(): Boolean {
        val current = snapshot ?: return false
        return current.hasMembership || current.isPaidMember || current.isBetaTrialActive
    }
}
