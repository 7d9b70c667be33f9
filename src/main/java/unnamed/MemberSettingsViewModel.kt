package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.MembershipEntitlementSnapshot
import kotlinx.coroutines.launch

/** What a settings screen knows of the membership: the core's entitlement snapshot. */
data class MembershipState(@JvmField val account: MembershipEntitlementSnapshot)

/**
 * The member-only side of the settings screen. Each time the membership state it shows changes
 * (ContinuationTask#13), a paid member's entitlement is read again from the core (MembershipTask
 * kind 5), and a non-member whose beta trial is not running has the member-only settings turned
 * back ([endTrial]).
 */
class MemberSettingsViewModel(
    private val settingsService: SettingsService,
    internal val membership: MembershipStateHolder,
    private val logger: AppLogger,
) : ViewModel() {
    /**
     * Turns off what only members may use: notification lyrics, the accent preset and ReplayGain
     * (the settings whose setters check the entitlement). Nothing is saved when they are already
     * off.
     */
    fun endTrial() {
        viewModelScope.launch {
            val current = settingsService.current()
            val reverted = current.copy(
                notificationLyricsEnabled = false,
                accentPreset = AccentPreset.DEFAULT,
                replayGainEnabled = false,
            )
            if (reverted == current) return@launch
            settingsService.saveSettings(reverted).onFailure { error ->
                logger.error("MemberSettings", "Failed to turn back member-only settings", error, emptyMap())
            }
        }
    }
}

/**
 * Membership coroutine bodies merged into one class; [kind] picks the body. Kind 5 reads a paid
 * member's entitlement again, so a membership that lapsed is noticed.
 */
class MembershipTask(
    private val viewModel: MemberSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when (kind) {
            5 -> viewModel.membership.refresh()
            else -> throw IllegalArgumentException("MembershipTask kind $kind")
        }
    }
}
