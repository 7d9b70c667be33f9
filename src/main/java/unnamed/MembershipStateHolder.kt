package unnamed

import cn.lormetro.android.core.ffi.MembershipEntitlementSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The membership entitlement the core last reported. [snapshot] is null until the core answered;
 * gates treat null as no membership. It is read again each time the core becomes ready, and
 * [update] takes newer snapshots (after a purchase, restore or trial change).
 */
class MembershipStateHolder(
    private val runner: ResultDispatcher,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val snapshotState = MutableStateFlow<MembershipEntitlementSnapshot?>(null)
    val snapshot: StateFlow<MembershipEntitlementSnapshot?> = snapshotState.asStateFlow()

    init {
        scope.launch {
            runner.repository.stateHolder.filter { it is ReadyState }.collect { refresh() }
        }
    }

    /**
     * Whether the user may use member-only features now: a paid membership or a running beta
     * trial (the core's hasMembership). No snapshot yet counts as no membership.
     */
    fun isEntitled(): Boolean = snapshotState.value?.hasMembership == true

    /** The same check under the name the settings setters use. */
    fun isActive(): Boolean = isEntitled()

    fun update(snapshot: MembershipEntitlementSnapshot) {
        snapshotState.value = snapshot
    }

    /** Asks the core for the entitlement and keeps it; a failure leaves the snapshot as it was. */
    suspend fun refresh(): Result<MembershipEntitlementSnapshot> =
        runner.runWithDispatcher { core -> core.membership().entitlement() as MembershipEntitlementSnapshot }
            .onSuccess { update(it) }
}
