package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import cn.lormetro.android.core.ffi.HostPlaybackSwitchPlan
import cn.lormetro.android.core.ffi.PlaybackControlCenterSnapshot
import kotlinx.coroutines.CompletableDeferred

/**
 * A host switch waiting for the engine's matching mediaSwitched event: the core's [plan], the
 * deferred its switchTo awaits, and the identity and runtime state from before the switch, which
 * a failed switch restores.
 */
class FocusRequestHolder(
    val plan: HostPlaybackSwitchPlan,
    val job: CompletableDeferred<PlaybackControlCenterSnapshot>,
    val trackId: String?,
    val serverId: String?,
    val queueItemId: String?,
    val previousState: HostPlaybackRuntimeState?,
)
